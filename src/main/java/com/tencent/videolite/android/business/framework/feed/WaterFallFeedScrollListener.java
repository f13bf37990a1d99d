/*
 * Detects when a staggered-grid feed is near its end and calls the subclass's onLoadMore. Both
 * scroll callbacks feed checkCondition, which reads the first visible position and the child count
 * from the layout manager. It loads at once when every item fits on one screen and the user has
 * not scrolled down. Otherwise it asks each PreloadStrategy whether the shown count is close
 * enough to the total. Those loads, and the one-screen case after a downward scroll, pass through
 * the shared RateLimiter first.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.activity.RateLimiter;
import app.feed.preload.PreloadStrategy;

/**
 * FeedFragment底部加载更多滚动监听类
 */

public abstract class WaterFallFeedScrollListener extends RecyclerView.OnScrollListener {

    // 预加载判断的频率，默认150ms
    public RateLimiter mScrollBottomTC;
    // 由PreloadStrategy检测当前showCount 和 totalItemCount是否能预加载下一页
    public List<PreloadStrategy> mPreloadStrategyList;

    /**
     * Only the first span's first visible position is read from this manager, and its getItemCount
     * supplies the total.
     */
    public StaggeredGridLayoutManager mLinearLayoutManager;
    // Y轴滚动距离
    public int mDy;

    public WaterFallFeedScrollListener(StaggeredGridLayoutManager linearLayoutManager,
                                       List<PreloadStrategy> preloadStrategyList) {
        mLinearLayoutManager = linearLayoutManager;
        mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = new RateLimiter(150L);
    }


    /**
     * Lets the caller supply its own limiter instead of the default one built with 150L.
     */
    public WaterFallFeedScrollListener(StaggeredGridLayoutManager linearLayoutManager,
                                       List<PreloadStrategy> preloadStrategyList, RateLimiter rateLimiter) {
        mLinearLayoutManager = linearLayoutManager;
        mPreloadStrategyList = preloadStrategyList;
        mScrollBottomTC = rateLimiter;
    }

    /**
     * 当滚动停止时触发
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and fling states return here, so during motion only onScrolled drives the
        // checks.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // 停止滚动后触发检测
        checkCondition(recyclerView);
    }

    /**
     * 当滚动时会触发
     *
     * @param dx           X轴滚动距离
     * @param dy           Y轴滚动距离
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Moves of ±1 px are ignored, so tiny jitter does not overwrite the last real scroll
        // direction that checkCondition reads.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
        checkCondition(recyclerView);
    }

    private void checkCondition(RecyclerView recyclerView) {
        // 是否需要预加载
        boolean acquireLoadMore = false;
        //获取第一列中第一个显示出来的item的position
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPositions(null)[0];
        int visibilitySize = recyclerView.getChildCount();
        int itemCounts = mLinearLayoutManager.getItemCount();
        // This approximates the shown count, for example 10 + 6 children = 16.
        int lastVisibilityItem = visibilitySize + firstVisibleItem;

        /*
        判断是否无滚动能力，若无法滚动则会认为到底：
        第一个item位于顶部，且全部数据都已显示在一屏内
        */
        int top = 0;
        final View view = mLinearLayoutManager.getChildAt(0);
        if (view != null) {
            // RecyclerView children carry RecyclerView.LayoutParams, which extends
            // MarginLayoutParams, so this cast holds for its children.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            top = view.getTop() - layoutParams.topMargin;
        }
        // Example: first visible 0, 6 children, 6 items, top 0, so all data fits one screen and no
        // scrolling is possible.
        if (firstVisibleItem == 0 && lastVisibilityItem == itemCounts && top == 0) {
            //data not full one screen
            acquireLoadMore = true;
        }

        /*
        判断是否能加载更多
        两种情况：
            1、数据不满一屏且没有向下滚动时，直接加载更多
            2、否则检测现有数据个数是否满足预加载条件，并受频率限制
        */
        if (mDy <= 0 && acquireLoadMore) {
            // 加载更多
            onLoadMore();
        } else {
            // 满足预加载条件，或者数据不满一屏时，都需要进入频率检测
            if (isMatchCondition(itemCounts, lastVisibilityItem) || acquireLoadMore) {
                if (acquireLoadMore) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "items not full one screen");
                }
                // A false result drops this check, so bursts of onScrolled calls inside one
                // interval do not fire repeated loads.
                if (!mScrollBottomTC.tryAcquire()) {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "checkDuration not match");
                    return;
                }
                onLoadMore();
            }

        }
    }

    /**
     * 当满足某一个PreloadStrategy条件时可以预加载
     */
    private boolean isMatchCondition(int totalItemCount, int showItemCount) {
        //传入的preloadStrategyList可能为空
        if (CollectionUtils.size(mPreloadStrategyList) == 0) {
            return false;
        }
        // Strategies are tried in list order, and the first match returns true.
        for (int i = 0; i < mPreloadStrategyList.size(); i++) {
            if (mPreloadStrategyList.get(i).shouldPreload(totalItemCount, showItemCount)) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "match Strategy " + (i + 1) + "  totalItemCount = " + totalItemCount + "  showCount = " + showItemCount);
                return true;
            }
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "not match preloadStrategyList  totalItemCount = " + totalItemCount + "  showCount = " + showItemCount);
        return false;
    }

    /**
     * 加载下一页数据
     */
    public abstract void onLoadMore();
}
