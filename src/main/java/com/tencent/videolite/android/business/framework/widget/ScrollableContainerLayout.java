/*
 * A LinearLayout that holds a reference to one inner scrolling view and reports it to
 * ScrollableHelper through the ScrollableContainer interface. The view is set with
 * setScrollableView or by writing the public field, and getScrollableView hands the same reference
 * back. isLastItemClipped checks, for a RecyclerView scrolled to its top, whether the last adapter
 * item reaches below the RecyclerView's visible area. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under class id 4992 and its own index. When one is
 * returned, the call goes to it instead of the local body.
 */
package com.tencent.videolite.android.business.framework.widget;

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

public class ScrollableContainerLayout extends LinearLayout implements ScrollableHelper.ScrollableContainer {

    /**
     * Inner scrolling view. It may be null, in which case isLastItemClipped returns false and
     * getScrollableView returns null.
     */
    public View scrollableView;

    public ScrollableContainerLayout(Context context) {
        super(context);
        // The redirected call runs after super has built the layout, and no further setup follows
        // in either case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ScrollableContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ScrollableContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    // 当scrollableView是RecyclerView、第一项和最后一项都可见时，判断最后一项的底部是否超出了RecyclerView的可视区域
    @Override
    public boolean isLastItemClipped() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, this)).booleanValue();
        } else if (this.scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) this.scrollableView;
            // Precondition: the RecyclerView has a LinearLayoutManager, and further down a
            // non-null adapter. Any other manager type throws ClassCastException, and a missing
            // manager throws NullPointerException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            boolean isTop = layoutManager.findFirstVisibleItemPosition() == 0;
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // The last visible adapter position is used as a child index. A null child ends the
            // check with false, for instance when nothing is visible and the position is -1.
            View lastView = recyclerView.getChildAt(lastVisibleItemPosition);
            if (lastView == null) {
                return false;
            }
            Rect lastViewRect = new Rect();
            lastView.getGlobalVisibleRect(lastViewRect);
            // 获取可视的Recyclerview区域
            Rect rcRect = new Rect();
            recyclerView.getGlobalVisibleRect(rcRect);
            LogTools.logInfo2("cjz", "rcRect.bottom:" + rcRect.bottom + ", lastViewRect.top + lastView.getHeight()" + (lastViewRect.top + lastView.getHeight()) + ", lastViewRect.bottom" + lastViewRect.bottom + " lastIndex=?itemcount:" + ((recyclerView.getAdapter().getItemCount() - 1) == (lastVisibleItemPosition)));
            // The clip test runs only when the list shows item 0 and the last visible position is
            // the final adapter item. For example, with 5 items, first visible 0 and last visible
            // 4, the bottoms are compared, while last visible 3 falls through to false.
            if (isTop && (recyclerView.getAdapter().getItemCount() - 1) == lastVisibleItemPosition) {
                // Both rects are in screen coordinates, so the bottoms compare directly. True
                // means the last item's visible bottom lies below the RecyclerView's.
                return rcRect.bottom < lastViewRect.bottom;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 4);
        // Touch handling keeps the default LinearLayout behaviour unless redirected.
        return redirector != null ? ((Boolean) redirector.redirect((short) 4, this, ev)).booleanValue() : super.dispatchTouchEvent(ev);
    }

    @Override
    public View getScrollableView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : this.scrollableView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 5);
        return redirector != null ? ((Boolean) redirector.redirect((short) 5, this, ev)).booleanValue() : super.onInterceptTouchEvent(ev);
    }

    public void setScrollableView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4992, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view);
        } else {
            this.scrollableView = view;
        }
    }
}
