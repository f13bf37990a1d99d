package app.video.lite.android.business.framework.ui.sticky;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sticky header of a list: the next header row pushes the sticky view up as it reaches it.
 */
public class StickyUtils {

    /**
     * 0 while the first header row below the top is at least the sticky view's height away,
     * otherwise how far (negative) the sticky view is pushed up. The sticky view is as high as a
     * header row of stickyViewType.
     */
    public static int computeTranslateY(RecyclerView recyclerView, LinearLayoutManager layoutManager, int stickyViewType) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (adapter == null || first == RecyclerView.NO_POSITION) {
            return 0;
        }
        for (int i = first + 1; i <= last && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != stickyViewType) {
                continue;
            }
            View next = layoutManager.findViewByPosition(i);
            if (next == null) {
                return 0;
            }
            int top = next.getTop();
            return top < next.getHeight() ? top - next.getHeight() : 0;
        }
        return 0;
    }

    public static void setTranslateY(int translateY, View stickyView) {
        if (stickyView != null) {
            stickyView.setTranslationY(translateY);
        }
    }
}
