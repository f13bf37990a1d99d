/*
 * A LinearLayout that implements ScrollableHelper.ScrollableContainer by exposing a scrollable
 * view set from outside and reporting whether that view's last item is clipped. Each constructor
 * and method first asks PatchRedirectCenter for a redirector keyed by this class and a per-method
 * id. When one is returned, methods hand the call to it and return its result instead of running
 * the local body; constructors only notify it. With no redirector, touch handling falls through to
 * LinearLayout.
 */
package com.tencent.videolite.android.business.search.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import com.tencent.videolite.android.business.framework.ui.ScrollableHelper;

/**
 * 用于特定ScrollableChild使用
 */
public class ScrollableContainerLayout extends LinearLayout implements ScrollableHelper.ScrollableContainer {

    /**
     * Null until setScrollableView runs; isLastItemClipped returns false for null or any view that
     * is not a RecyclerView.
     */
    public View scrollableView;

    public ScrollableContainerLayout(Context context) {
        super(context);
        // The redirector only receives the arguments here; its return value is ignored and
        // construction finishes normally.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ScrollableContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ScrollableContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 3);
        if (redirector != null) {
            // The int argument is boxed and packed with the others into one Object array for the
            // redirector.
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public boolean isLastItemClipped() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 7);
        if (redirector != null) {
            // The redirector's answer replaces the local RecyclerView check entirely.
            return (Boolean) redirector.redirect((short) 7, this);
        }
        if (scrollableView instanceof RecyclerView) {// RecyclerView
            RecyclerView rv = (RecyclerView) scrollableView;
            // This cast expects a LinearLayoutManager; any other manager type throws
            // ClassCastException.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
            final int first = layoutManager.findFirstVisibleItemPosition();
            final int lastIndex = layoutManager.findLastVisibleItemPosition();
            View lastView = rv.getChildAt(lastIndex);
            final Rect lastViewRect = new Rect();
            lastView.getGlobalVisibleRect(lastViewRect);
            final Rect rcRect = new Rect();
            rv.getGlobalVisibleRect(rcRect);

            // Verbose log of the edges being compared; this getAdapter() call and the one below
            // both need an adapter attached.
            LogTools.logVerbose2(
                    "cjz",
                    "rcRect.bottom:"
                            + rcRect.bottom + ", lastViewRect.top + lastView.getHeight()"
                            + (lastViewRect.top + lastView.getHeight()) + ", lastViewRect.bottom"
                            + lastViewRect.bottom + " lastIndex=?itemcount:"
                            + ((rv.getAdapter().getItemCount() - 1) == lastIndex)
            );

            // True only when the first item is visible, the last visible position is the final
            // adapter item, and the last view's visible bottom lies below the list's visible
            // bottom. For example, with 5 items, first 0 and lastIndex 4, rcRect.bottom 1800 and
            // lastViewRect.bottom 1850 give true, while 1700 gives false.
            if (first == 0 &&
                    (rv.getAdapter().getItemCount() - 1) == lastIndex) {
                // 如果顶部完全暴露 且 最后一条目完全暴露
                return rcRect.bottom < lastViewRect.bottom;
            }
            // A list that is not shown from its first to its last item reports false, even if its
            // bottom row is cut off.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 4);
        if (redirector != null) {
            // When a redirector exists, its result decides whether the event was consumed, and
            // LinearLayout dispatch is skipped.
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public View getScrollableView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns whatever was last passed to setScrollableView, possibly null.
        return scrollableView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 5);
        if (redirector != null) {
            // A redirector's result decides interception here and replaces LinearLayout's default
            // handling.
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollableView(View scrollableView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(128, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, scrollableView);
            // Returning here leaves the field unchanged when the redirector handles the call.
            return;
        }
        this.scrollableView = scrollableView;
    }
}
