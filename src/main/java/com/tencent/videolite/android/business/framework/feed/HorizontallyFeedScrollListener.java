/*
 * Decides when a horizontal RecyclerView feed should load more items, then calls the abstract
 * onLoadMore hook. Every scroll step and every return to idle runs checkCondition. That method
 * reads the first visible position, the child count and the item count from a LinearLayoutManager.
 * A load fires when any preload strategy matches, or when the whole list fits on screen. In the
 * all-visible case, the last meaningful horizontal delta in mDx decides whether the RateLimiter
 * gate is skipped.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.feed.preload.PreloadStrategy;
import com.tencent.videolite.android.component.log.LogTools;
import app.activity.RateLimiter;

/**
 * 针对feed流的预加载策略监听器
 */
public abstract class HorizontallyFeedScrollListener extends RecyclerView.OnScrollListener {

    public static final String TAG = "HorizontallyFeedScrollListener";
    /**
     * Last horizontal scroll delta whose magnitude exceeded 1. It starts at 0, so before any real
     * scroll the all-visible case takes the ungated path.
     */
    public int mDx;

    public List<PreloadStrategy> mPreloadStrategyList;

    /**
     * Gate consulted before each strategy-driven load. When its check fails, the load is dropped
     * for that pass rather than queued.
     */
    public RateLimiter mScrollBottomTC;

    public HorizontallyFeedScrollListener(List<PreloadStrategy> preloadStrategyList) {
        this.mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = new RateLimiter();
    }

    public HorizontallyFeedScrollListener(List<PreloadStrategy> preloadStrategyList, long duration) {
        this.mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = new RateLimiter(duration);
    }

    public HorizontallyFeedScrollListener(List<PreloadStrategy> preloadStrategyList, RateLimiter timeChecker) {
        this.mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = timeChecker;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // Dragging and settling do nothing here because onScrolled already checks on every
                // step. Idle adds one final check after the scroll stops.
                checkCondition(recyclerView);
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Deltas from -1 to 1 are ignored, so tiny jitter does not overwrite the recorded
        // direction.
        if (Math.abs(dx) > 1) {
            mDx = dx;
        }
        checkCondition(recyclerView);
    }

    /**
     * A null view is ignored. Any exception from the check is logged and swallowed instead of
     * reaching the caller.
     */
    public void manualCheckCondition(RecyclerView recyclerView) {
        if (recyclerView != null) {
            try {
                checkCondition(recyclerView);
            } catch (Exception e) {
                LogTools.logInfo2(TAG, e.getMessage());
            }
        }
    }

    private void checkCondition(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "checkCondition layoutManager is null");
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        int visibleItemCount = recyclerView.getChildCount();
        // Example: with first visible position 4, 5 attached children and 20 items, showCount is
        // 9. childCount also counts partly visible children.
        int showCount = firstVisibleItem + visibleItemCount;

        LogTools.logVerbose2(TAG, "checkCondition firstVisibleItem = " + firstVisibleItem + " totalItemCount = " + totalItemCount +
                " visibleItemCount = " + visibleItemCount + " showCount = " + showCount);
        int firstLeft = 0;
        View firstView = linearLayoutManager.getChildAt(0);
        if (firstView != null) {
            // Children of a RecyclerView carry RecyclerView.LayoutParams, which is a
            // MarginLayoutParams subclass, so the cast holds. Subtracting the margin makes
            // firstLeft 0 when the first item sits flush at the start.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) firstView.getLayoutParams();
            firstLeft = firstView.getLeft() - margin.leftMargin;
        }
        boolean isAllVisible = firstVisibleItem == 0 && showCount == totalItemCount && firstLeft == 0;

        // A short list that is not being scrolled forward loads immediately, skipping the
        // RateLimiter gate.
        if (mDx <= 0 && isAllVisible) {
            onLoadMore();
            return;
        }
        // An all-visible list that is being scrolled forward (mDx > 0) still loads, but only
        // through the rate limiter.
        if (isMatchCondition(totalItemCount, showCount) || isAllVisible) {
            if (!mScrollBottomTC.check()) {
                return;
            }
            onLoadMore();
        }
    }

    private boolean isMatchCondition(int totalItemCount, int showCount) {
        // With no strategies nothing matches here, although the all-visible path can still load.
        if (CollectionUtils.size(mPreloadStrategyList) == 0) {
            return false;
        }
        for (int i = 0; i < mPreloadStrategyList.size(); i++) {
            // Strategies are tried in list order and the first match wins. The logged index is
            // 1-based.
            if (mPreloadStrategyList.get(i).shouldPreload(totalItemCount, showCount)) {

                LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "match Strategy " + (i + 1) + "  totalItemCount = " + totalItemCount + "  showCount = " + showCount);
                return true;
            }
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "not match preloadStrategyList" + " " + " totalItemCount = " + totalItemCount + "  showCount = " + showCount);

        return false;
    }

    public abstract void onLoadMore();
}
