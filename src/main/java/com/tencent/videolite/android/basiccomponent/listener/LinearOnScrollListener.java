/*
 * Paging trigger for a linear RecyclerView. It works like the grid listener but tracks both dx and
 * dy, and it can also ask for a previous page. onScrolled stores the last meaningful deltas and
 * then calls the onScroll hook. When scrolling settles, onScrollStateChanged may call onLoadMore
 * and then onLoadLastPage, each behind its own RateLimiter. Every method first passes its call to
 * a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.basiccomponent.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.RateLimiter;

public abstract class LinearOnScrollListener extends RecyclerView.OnScrollListener {
    public static final float PRELOAD_RATIO = 0.9f;
    public int mDx;
    public int mDy;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Separate limiters, so previous-page and next-page requests are gated independently.
     */
    public RateLimiter mScrollTopTC;
    public RateLimiter mScrollBottomTC;

    public LinearOnScrollListener(LinearLayoutManager layoutManager) {
        //热修复补丁存在时交由补丁处理
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10001, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, layoutManager);
            return;
        }
        mLinearLayoutManager = layoutManager;
        mScrollTopTC = new RateLimiter();
        mScrollBottomTC = new RateLimiter();
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10001, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, recyclerView, newState);
            return;
        }
        switch (newState) {
            case RecyclerView.SCROLL_STATE_SETTLING: {
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                break;
            }
            case RecyclerView.SCROLL_STATE_IDLE: {
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                int itemCount = mLinearLayoutManager.getItemCount();
                // This is one past the last visible index; for example, first 9 with 2 children
                // gives 11, which passes 11 >= 10 * 0.9 after a rightward or downward scroll.
                int lastVisibleItemPosition = childCount + firstVisibleItemPosition;

                int itemTop = 0;
                int itemStart = 0;
                //可能拿不到第一个
                RecyclerView.LayoutManager layoutManager = mLinearLayoutManager;
                View child = layoutManager.getChildAt(0);
                if (child != null) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // 注意：如果有负margin，getTop() 的结果会比实际 top 更大，所以减去
                    itemTop = child.getTop() - margin.topMargin;
                }

                if (child != null) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // Takes the left edge minus the left margin, used to detect a horizontal list
                    // resting at its start.
                    itemStart = child.getLeft() - margin.leftMargin;
                }

                //向下翻页加载
                //当前显示的最后一个列表项大于整个列表长度阈值
                //表示快要滑到底部了，提前加载下一页数据
                if (((mDy > 0 || mDx > 0) && lastVisibleItemPosition >= itemCount * PRELOAD_RATIO)
                        //列表项不足一屏幕
                        //没有滚动并且已经到底
                        || (firstVisibleItemPosition == 0 && lastVisibleItemPosition == itemCount && itemTop == 0)) {
                    // If the next-page limiter refuses, the method returns, so the previous-page
                    // check below is skipped too.
                    if (!mScrollBottomTC.tryAcquire()) {
                        return;
                    }
                    onLoadMore();
                }
                // At position 0 with the first child flush at its top or left edge, the list is at
                // its start; a short list that fits on screen can trigger both loads in one idle
                // event.
                if ((itemStart == 0 || itemTop == 0) && firstVisibleItemPosition == 0) {
                    //已到顶部，加载上一页
                    if (!mScrollTopTC.tryAcquire()) {
                        return;
                    }
                    onLoadLastPage();
                }
                break;
            }
        }
    }

    //加载下一页
    public abstract void onLoadMore();


    /**
     * This previous-page hook does nothing by default beyond the redirect check; subclasses
     * override it.
     */
    public void onLoadLastPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10001, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10001, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        // Each axis keeps its last delta larger than one pixel, so the idle-time checks see the
        // direction of the scroll that just ended.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
        if (Math.abs(dx) > 1) {
            mDx = dx;
        }

        onScroll();
    }

    /**
     * Called after each non-redirected onScrolled once the deltas are stored; by default it does
     * nothing beyond the redirect check.
     */
    public void onScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10001, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

}
