package com.tencent.videolite.android.business.framework.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the scrollable content under a collapsing header (HeaderViewPager): whether it is scrolled
 * to its top, and handing a fling on to it.
 */
public class ScrollableHelper {

    /**
     * Content that holds the header's scrollable view.
     */
    public interface ScrollableContainer {
        View getScrollableView();

        boolean isLastItemClipped();
    }

    /**
     * A scrollable child that tells whether it can still scroll down.
     */
    public interface ScrollableChild {
        View getScrollableView();

        boolean canScrollDown();
    }

    public ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        currentContainer = container;
    }

    /**
     * True when there is no content or it cannot scroll further up.
     */
    public boolean isContainerAtTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * Continues a fling in the content: velocity in px/s, or distance over duration ms for lists.
     */
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(distance, duration);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        }
    }

    private View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }
}
