/*
 * Watches a RecyclerView laid out by a LinearLayoutManager and calls the subclass's onLoadMore
 * when the feed nears its end or when the whole list already fits on screen. onScrolled stores the
 * last meaningful vertical delta in mDy and then runs checkCondition. onScrollStateChanged runs
 * the same check when scrolling comes to idle, and manualCheckCondition runs it on demand.
 * checkCondition measures the visible window and asks the preload strategies, in list order,
 * whether to load. Loads started by a strategy match pass through the shared RateLimiter, while
 * the short-list case without a downward scroll skips it. Each concrete method first hands the
 * call to a registered redirector, if there is one, and then skips its own body.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.activity.RateLimiter;
import app.feed.preload.PreloadStrategy;

public abstract class FeedScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Read for the first visible position, the first child and the item count. checkCondition adds
     * the RecyclerView's child count to this first position, so both should describe the same
     * list.
     */
    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Strategies are consulted in order by isMatchCondition; the first whose shouldPreload returns
     * true decides, and a list with no entries never matches.
     */
    public List<PreloadStrategy> mPreloadStrategyList;

    /**
     * Throttle shared by the strategy-triggered loads: when tryAcquire refuses, the check returns
     * without loading.
     */
    public RateLimiter mScrollBottomTC;

    /**
     * Last vertical delta whose magnitude exceeded 1 pixel. Positive means the list scrolled
     * toward its end; it stays 0 until the first such scroll.
     */
    public int mDy;

    private void checkCondition(RecyclerView recyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, recyclerView);
            return;
        }
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // One past the last visible index, i.e. a count of items shown down to the screen bottom:
        // first 10 with 6 attached children gives 16.
        int lastVisibleItemPosition = firstVisibleItem + recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();

        // Null when no child is attached, in which case childrenTop stays 0.
        View children = mLinearLayoutManager.getChildAt(0);
        int childrenTop = 0;
        if (children != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) children.getLayoutParams();
            // Subtracting the top margin makes the value 0 exactly when the first item sits at the
            // very start of the list.
            childrenTop = children.getTop() - params.topMargin;
        }
        // True only when every adapter item is visible starting from the top, e.g. first 0, 4
        // children, 4 items and top 0. This is the case the note below calls less than one screen.
        boolean isItemsFullOneScreen = (firstVisibleItem == 0)
                && (lastVisibleItemPosition == totalItemCount) && (childrenTop == 0);

        // 不足一屏时需要加载更多
        if (mDy <= 0 && isItemsFullOneScreen) {
            // Short list with no downward scroll, including before any scroll while mDy is still
            // 0: load at once, without consulting the throttle.
            onLoadMore();
            return;
        }

        // Reached on a strategy match, or for a short list after a downward scroll.
        // isMatchCondition is evaluated first, so it logs on every check.
        if (isMatchCondition(totalItemCount, lastVisibleItemPosition) || isItemsFullOneScreen) {
            if (isItemsFullOneScreen) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                        "items not full one screen");
            }
            // A refused permit drops this check entirely; the next scroll or idle event runs it
            // again.
            if(!mScrollBottomTC.tryAcquire()){
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                        "checkDuration not match");
                return;
            }
            onLoadMore();
        }
    }

    /**
     * Returns whether any configured strategy asks to preload for the given item count and shown
     * count, logging the 1-based index of the match or the miss.
     */
    private boolean isMatchCondition(int totalItemCount, int lastVisibleItemPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8,
                    new Object[]{this, Integer.valueOf(totalItemCount), Integer.valueOf(lastVisibleItemPosition)});
        }

        // With no strategies nothing matches here, so only the short-list rule can trigger
        // loading.
        if (CollectionUtils.size(mPreloadStrategyList) == 0) {
            return false;
        }
        for (int i = 0; i < mPreloadStrategyList.size(); i++) {
            PreloadStrategy preloadStrategy = mPreloadStrategyList.get(i);

            if (preloadStrategy.shouldPreload(totalItemCount, lastVisibleItemPosition)) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                        "match Strategy " + (i + 1) + "  totalItemCount = " + totalItemCount + "  showCount = " + lastVisibleItemPosition);
                return true;
            }
        }

        LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                "not match preloadStrategyList  totalItemCount = " + totalItemCount + "  showCount = " + lastVisibleItemPosition);
        return false;
    }

    /**
     * Builds a RateLimiter with its default settings. When a redirector handles construction, none
     * of the fields are assigned here.
     */
    public FeedScrollListener(LinearLayoutManager linearLayoutManager, List<PreloadStrategy> preloadStrategyList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayoutManager, preloadStrategyList);
            return;
        }
        this.mLinearLayoutManager = linearLayoutManager;
        this.mPreloadStrategyList = preloadStrategyList;
        this.mScrollBottomTC = new RateLimiter();
    }

    /**
     * @param duration 重试时间间隔
     */
    public FeedScrollListener(LinearLayoutManager linearLayoutManager, List<PreloadStrategy> preloadStrategyList, long duration) {
        // Same as the two-argument form, but builds the RateLimiter from the given retry interval.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2,
                    new Object[]{this, linearLayoutManager, preloadStrategyList, Long.valueOf(duration)});
            return;
        }
        this.mLinearLayoutManager = linearLayoutManager;
        this.mPreloadStrategyList = preloadStrategyList;
        this.mScrollBottomTC = new RateLimiter(duration);
    }

    /**
     * @param rateLimiter 滚动到底部的触发频率
     */
    public FeedScrollListener(LinearLayoutManager linearLayoutManager, List<PreloadStrategy> preloadStrategyList, RateLimiter rateLimiter) {
        // Uses the caller's RateLimiter as is, so listeners given the same instance share one
        // throttle.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, linearLayoutManager, preloadStrategyList, rateLimiter);
            return;
        }
        this.mLinearLayoutManager = linearLayoutManager;
        this.mPreloadStrategyList = preloadStrategyList;
        this.mScrollBottomTC = rateLimiter;
    }

    /**
     * Runs the same check outside the scroll callbacks. It ignores a null view and logs any
     * exception from the check instead of letting it propagate.
     */
    public void manualCheckCondition(RecyclerView recyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, recyclerView);
            return;
        }
        if(recyclerView == null)
            return;
        try {
            checkCondition(recyclerView);
        } catch (Exception e){
            LogTools.logVerbose2("PreloadStrategy", e.getMessage());
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, recyclerView, newState);
            return;
        }
        // Only the move to idle triggers a check here; dragging and settling are covered by
        // onScrolled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        checkCondition(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2330, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }

        // Deltas from -1 to 1 are ignored so that one-pixel jitter does not change the recorded
        // direction; after dy 12 and then dy -1, mDy stays 12.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
        // The check runs on every scroll callback, not only when the direction changes.
        checkCondition(recyclerView);
    }

    //加载更多api
    public abstract void onLoadMore();
}
