/*
 * Multi-line text field that scrolls its own text vertically while stopping the parent from
 * intercepting, and gives the gesture back to the parent once the text reaches its top or bottom.
 * onMeasure computes scrollRange and canScroll, and onTouchEvent uses canScroll to block or
 * release the parent. onScrollChanged marks the edge and releases the parent. dispatchTouchEvent
 * clears that mark on each new press and, while the mark is set, turns the rest of the gesture
 * into cancels for the text. Each method first checks for a redirector by numeric id.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * describe：用于多行edittext，当输入内容超过最大行数，提供上下滑动功能，但是整个想布局不滑动
 */

@SuppressLint("AppCompatCustomView")
public class SnapshotEditTextWithScrollView extends EditText {

    /**
     * Set when the vertical scroll reaches 0 or scrollRange, and cleared on the next ACTION_DOWN.
     */
    public boolean atScrollEdge;
    /**
     * Recomputed on every measure pass by computeCanScroll.
     */
    public boolean canScroll;
    /**
     * Scroll offset treated as the bottom edge; written in computeCanScroll.
     */
    public int     scrollRange;


    public SnapshotEditTextWithScrollView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        atScrollEdge = false;
        initView();
    }

    public SnapshotEditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        atScrollEdge = false;
        initView();
    }

    public SnapshotEditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyleAttr);
            return;
        }
        atScrollEdge = false;
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        // A new press starts a new gesture, so an edge reached during the last one must not cancel
        // it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }
        // The event itself is rewritten before it is passed on, so the text field sees a cancel
        // and stops handling a gesture the parent now owns.
        if (atScrollEdge) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        canScroll = computeCanScroll();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, horiz, vert, oldHoriz, oldVert);
            return;
        }
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Exact equality: only a scroll that lands on 0 or on scrollRange marks the edge.
        if (vert == scrollRange || vert == 0) {
            //EditText内容滑动到顶部或者底部时交由父布局接管滑动事件
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, event);
        }
        // The text field handles the event first; then the parent is blocked from intercepting
        // while the text can scroll and is not at an edge, and released when the text cannot
        // scroll.
        boolean b = super.onTouchEvent(event);
        if (canScroll) {
            if (!atScrollEdge) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return b;
    }

    /**
     * scrollRange is the text layout height minus the inner height (view height less compound
     * paddings), plus 5. Example: layout 400, height 200 and paddings of 10 and 10 give 400 - 180
     * + 5 = 225; at scroll 0 the result is true because 0 < 224. With short text, a layout of 100
     * gives -75, scroll 0 fails both tests, and the result is false.
     */
    private boolean computeCanScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(615, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        int vScrollDistance = getScrollY();
        int editTextPureHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        scrollRange = getLayout().getHeight() - (editTextPureHeight) + 5;
        // Exactly zero only when the text is 5 pixels shorter than the inner height.
        if (scrollRange == 0) {
            return false;
        }
        return vScrollDistance > 0 || vScrollDistance < scrollRange - 1;
    }
}
