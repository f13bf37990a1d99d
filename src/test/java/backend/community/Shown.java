package backend.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import start.LoggedIn;

/**
 * Test host: the texts a screen shows (the visible TextViews under a view, in tree order). A list
 * shows each of its rows as its adapter binds it, also those below the test window's fold.
 */
public final class Shown {

    private Shown() {
    }

    /**
     * Waits (10 s at most) until the backend stand-in has answered the command after the log's
     * entry from (Backend.LOG.size() before the step), then lets the app take the answer.
     */
    public static void await(int from, String command) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            synchronized (Backend.LOG) {
                for (int i = from; i < Backend.LOG.size(); i++) {
                    String line = Backend.LOG.get(i);
                    if (line.equals(command) || line.startsWith(command + " ")) {
                        from = -1;
                        break;
                    }
                }
            }
            if (from < 0) {
                LoggedIn.settle();
                return;
            }
            LoggedIn.settle();
            Thread.sleep(20);
        }
        throw new AssertionError("the backend never answered " + command + ": " + Backend.LOG);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                collect(row.itemView, texts);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
