/*
 * Checks scroll position for a portrait feed and triggers loads for both scroll directions.
 * onScrolled stores the last meaningful delta in mDy, and onScrolled and onScrollStateChanged (on
 * reaching idle) both run checkCondition. checkCondition picks at most one action, in a fixed
 * order: an immediate onLoadMore for a short list not scrolled down, then onLoadLastPage when
 * scrolled up with the first visible index at most 3, then a throttled onPresLoadLastPage at index
 * 4, and finally a throttled onLoadMore when scrolling down and a preload strategy matches. The
 * two upward actions fire only while the RecyclerView is idle. Methods first defer to a registered
 * redirector when one exists.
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

public abstract class PortraitFeedScrollListener extends RecyclerView.OnScrollListener {

    public static final String TAG = "PortraitFeedScrollList";

    public LinearLayoutManager mLinearLayoutManager;

    public List<PreloadStrategy> mPreloadStrategyList;

    public RateLimiter mScrollBottomTC;

    /**
     * Last vertical delta beyond 1 pixel in magnitude. A negative value enables the upward
     * actions, a positive one the strategy load, and 0 (before any such scroll) only the
     * short-list load.
     */
    public int mDy;

    private void checkCondition(RecyclerView recyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, recyclerView);
            return;
        }
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Count of items shown down to the screen bottom, e.g. first 3 plus 5 children gives 8.
        int lastVisibleItemPosition = firstVisibleItem + recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();

        View children = mLinearLayoutManager.getChildAt(0);
        int childrenTop = 0;
        if (children != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) children.getLayoutParams();
            childrenTop = children.getTop() - params.topMargin;
        }
        // True only when every item is visible starting exactly at the list top.
        boolean isItemsFullOneScreen = (firstVisibleItem == 0)
                && (lastVisibleItemPosition == totalItemCount) && (childrenTop == 0);

        // 不足一屏时需要加载更多
        if (mDy <= 0 && isItemsFullOneScreen) {
            // Short list with no downward scroll: load at once, bypassing the throttle.
            onLoadMore();
            return;
        }
        // 判断是否匹配加载最后一页的条件: 已经在第4个item时
        if (mDy < 0 && isMatchLoadLastPageCondition(firstVisibleItem)
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Scrolled up and idle with the first visible index between 0 and 3: load the last
            // page at once, without the throttle.
            onLoadLastPage();
            return;
        }
        // 判断是否匹配预加载最后一页的条件
        if (mDy < 0 && isMatchPreLoadLastPageCondition(firstVisibleItem)
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Reached only when the first visible index is 4, since lower indices took the branch
            // above under the same direction and idle tests. This shares the throttle with
            // downward loads, so a recent load of either kind can suppress it.
            if(!mScrollBottomTC.tryAcquire()){
                return;
            }
            onPresLoadLastPage();
            return;
        }
        // Downward loads need mDy above 0 here, so a short list reaches this branch only after a
        // downward scroll. The strategy check runs first and logs on every call.
        if (mDy > 0 && (isMatchCondition(totalItemCount, lastVisibleItemPosition) || isItemsFullOneScreen)) {
            if (isItemsFullOneScreen) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                        "items not full one screen");
            }
            // A refused permit drops this check until the next scroll or idle event.
            if (!mScrollBottomTC.tryAcquire()) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "",
                        "checkDuration not match");
                return;
            }
            onLoadMore();
        }
    }

    /**
     * 预加载最后一页的触发条件
     */
    private boolean isMatchPreLoadLastPageCondition(int firstVisibleItem) {
        // The pre-load window is a first visible index below 5; checkCondition tests the narrower
        // immediate-load window first.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, firstVisibleItem);
        }
        return firstVisibleItem < 5;
    }

    /**
     * 判断是否匹配加载最后一页的条件.
     * 根据firstVisibleItem判断是否到了最后一页.
     *
     * @return true 表示当前要加载最后一页
     */
    public boolean isMatchLoadLastPageCondition(int firstVisibleItem) {
        // Threshold for the immediate load: true for a first visible index of 3 or less, so 3
        // matches and 4 does not.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, firstVisibleItem);
        }
        return firstVisibleItem <= 3;
    }

    private boolean isMatchCondition(int totalItemCount, int lastVisibleItemPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6,
                    new Object[]{this, Integer.valueOf(totalItemCount), Integer.valueOf(lastVisibleItemPosition)});
        }

        // Strategies are tried in list order and the first match wins; no strategies means no
        // match. The log reports the 1-based index.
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
     * The only constructor. It uses a default RateLimiter, and when a redirector handles
     * construction the fields are left unassigned.
     */
    public PortraitFeedScrollListener(LinearLayoutManager linearLayoutManager, List<PreloadStrategy> preloadStrategyList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayoutManager, preloadStrategyList);
            return;
        }
        this.mLinearLayoutManager = linearLayoutManager;
        this.mPreloadStrategyList = preloadStrategyList;
        this.mScrollBottomTC = new RateLimiter();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, recyclerView, newState);
            return;
        }
        // Only the move to idle triggers a check here; moving states are covered by onScrolled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        checkCondition(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }

        // Ignores deltas of magnitude 1 or less, so a scroll of 8 followed by 1 keeps mDy at 8.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
        checkCondition(recyclerView);
    }

    //加载更多api
    public abstract void onLoadMore();

    /**
     * By default this does nothing beyond forwarding to a registered redirector. Override it to
     * react to the upward trigger at index 3 or less.
     */
    public void onLoadLastPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    /**
     * Also a no-op by default. It is called for the throttled upward pre-load at first visible
     * index 4.
     */
    public void onPresLoadLastPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2333, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }
}
