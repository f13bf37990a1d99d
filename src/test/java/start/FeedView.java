package start;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.task.registry.HttpGlobalConfig;

/** Test host: waits for the requests a screen queued, and reads the cards a feed list shows. */
public final class FeedView {

    private FeedView() {
    }

    /** Lets the request pool (one worker, first in first out) finish what the screen queued, then runs what it posted back. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            HttpGlobalConfig.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Scrolls down to the end of the list until no further page comes: the list's own load-more asks for each page. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        int count = -1;
        while (count != list.getAdapter().getItemCount()) {
            count = list.getAdapter().getItemCount();
            // Some lists ask for the next page when a scroll to their end comes to rest, others when they are
            // laid out at their end, some a moment later.
            list.smoothScrollToPosition(count - 1);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
            list.scrollToPosition(count - 1);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
        }
    }

    /** The shown texts of those views of each card, top to bottom, scrolling each card into view. */
    public static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            for (int id : ids) {
                TextView text = card.findViewById(id);
                if (text != null && text.isShown()) {
                    texts.add(text.getText().toString());
                }
            }
        }
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        return texts;
    }

    /** The first lines of the two-poster cards, left before right. */
    public static List<String> posterTitles(RecyclerView list) {
        return texts(list, R.id.left_first_line, R.id.right_first_line);
    }

    /** The titles of the single-poster cards (sub feed cards). */
    public static List<String> cardTitles(RecyclerView list) {
        return texts(list, R.id.title);
    }
}
