/*
 * Walks the adapter positions currently visible in a linear list and asks every item that
 * implements TitleTipShower to show its completed title tip. showVisibleTitleTips counts only
 * fully visible items at both ends, while the range variant lets each end include partly visible
 * items.
 */
package app.player.videoinfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

public class VisibleTitleTips {

    public static void showVisibleTitleTips(LinearLayoutManager layoutManager, RefreshManager refreshManager) {
        showVisibleTitleTipsInRange(layoutManager, refreshManager, true, true);
    }

    public static void showVisibleTitleTipsInRange(LinearLayoutManager layoutManager, RefreshManager refreshManager,
                                                   boolean fromCompletelyVisible, boolean toCompletelyVisible) {
        if (layoutManager == null || refreshManager == null) {
            return;
        }

        // The adapter is cast to SimpleAdapter to read items by position; a null manager or
        // adapter ends the call.
        SimpleAdapter adapter = (SimpleAdapter) refreshManager.getRecyclerHolder().getAdapter();
        if (adapter == null) {
            return;
        }

        int firstVisiblePosition;
        int lastVisiblePosition;
        // The flags choose per end; for example, (false, true) starts at the first partly visible
        // item and stops at the last fully visible one.
        if (fromCompletelyVisible) {
            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        } else {
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        }
        if (toCompletelyVisible) {
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
        // The range is inclusive; for example, first 2 and last 4 checks the items at positions 2,
        // 3 and 4.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            SimpleItem item = adapter.getItem(i);
            // Items that do not implement TitleTipShower, and null items, are skipped because
            // instanceof is false for them.
            if (item instanceof TitleTipShower) {
                ((TitleTipShower) item).findChildAndShowCompletedTitleTip();
            }
        }
    }
}
