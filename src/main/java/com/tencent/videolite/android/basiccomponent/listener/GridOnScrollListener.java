/*
 * Triggers paging for a grid RecyclerView. onScrolled records the last meaningful vertical delta,
 * and when scrolling comes to rest, onScrollStateChanged combines that delta with the visible
 * range to decide whether to call onLoadMore, behind a RateLimiter. Each entry point first asks
 * PatchRedirectCenter for a redirector; if one exists, the call goes to it and the body is
 * skipped.
 */
package com.tencent.videolite.android.basiccomponent.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.RateLimiter;

public abstract class GridOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * This is the fraction of itemCount the visible range must reach; with 20 items the threshold
     * is 18.
     */
    public static final float PRELOAD_RATIO = 0.9f;
    /**
     * Holds the last vertical step larger than one pixel; it keeps its sign while idle, so it
     * shows which way the finished scroll went.
     */
    public int mDy;
    public GridLayoutManager gridLayoutManager;
    public RateLimiter scrollBottomTC;

    public GridOnScrollListener(GridLayoutManager layoutManager) {
        //热修复补丁存在时交由补丁处理
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10000, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, layoutManager);
            return;
        }
        gridLayoutManager = layoutManager;
        scrollBottomTC = new RateLimiter(0L);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10000, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        // Steps of one pixel or less are ignored so they do not overwrite the recorded direction.
        if (Math.abs(dy) > 1) {
            mDy = dy;
        }
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10000, (short) 3);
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
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                int itemCount = gridLayoutManager.getItemCount();
                // This is the end of the visible range in count terms (first position plus
                // attached children), so it is compared with itemCount rather than with a last
                // index.
                int lastVisibleItemPosition = childCount + firstVisibleItemPosition;

                int itemTop = 0;
                //可能拿不到第一个
                RecyclerView.LayoutManager layoutManager = gridLayoutManager;
                // Takes the top of the first attached child, minus its top margin when layout
                // params exist; the value stays 0 when no child is attached.
                View child = layoutManager.getChildAt(0);
                if (child != null) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // 注意：如果有负margin，getTop() 的结果会比实际 top 更大，所以减去
                    if (margin == null) {
                        itemTop = child.getTop();
                    } else {
                        itemTop = child.getTop() - margin.topMargin;
                    }
                }
                //向下翻页加载
                //当前显示的最后一个列表项大于整个列表长度阈值
                //表示快要滑到底部了，提前加载下一页数据
                if ((mDy > 0 && lastVisibleItemPosition >= itemCount * PRELOAD_RATIO)
                        //列表项不足一屏幕
                        //没有滚动并且已经到底
                        || (firstVisibleItemPosition == 0 && lastVisibleItemPosition == itemCount && itemTop == 0)) {
                    // Loads when a downward scroll reached the ratio (first 12 plus 6 children
                    // gives 18 >= 20 * 0.9), or when the whole list fits from position 0 with the
                    // first child flush at the top. If the limiter refuses, onLoadMore is skipped.
                    if (!scrollBottomTC.tryAcquire()) {
                        return;
                    }
                    onLoadMore();
                }
                break;
            }
        }
    }

    //加载下一页
    public abstract void onLoadMore();
}
