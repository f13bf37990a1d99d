/*
 * ViewPager that catches IllegalArgumentException from its own touch handling and lets
 * multi-finger gestures reach the pager's interception even after a child asked it not to
 * intercept. requestDisallowInterceptTouchEvent records the child's request in
 * mIsDisallowIntercept, unless setLocked(true) was called. dispatchTouchEvent reads that flag to
 * briefly lift the block for events with more than one pointer. Each method asks
 * PatchRedirectCenter first and defers to any redirector it returns.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MultiTouchViewPager extends ViewPager {

    /**
     * When true, child disallow requests still go to the superclass but no longer set
     * mIsDisallowIntercept, so multi-touch events skip the unblock step.
     */
    public boolean isLocked;

    public MultiTouchViewPager(Context context) {
        // Delegates to the two-argument constructor, which sets the flags; this constructor's
        // redirector check runs afterwards.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        mIsDisallowIntercept = false;
        isLocked = false;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        // With two or more pointers and a standing child block, interception is re-enabled for
        // this one dispatch and then restored; the closing true call re-derives the flag from
        // isLocked.
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            // Single-pointer path: an IllegalArgumentException from the superclass is printed and
            // the event is reported as unhandled.
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, ev);
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only while a child has disallowed interception and the pager is not locked.
     */
    public boolean mIsDisallowIntercept;

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, disallowIntercept);
            return;
        }
        // The superclass always receives the request whatever the lock; only the local flag is
        // masked by isLocked.
        mIsDisallowIntercept = disallowIntercept && (!isLocked);
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setLocked(boolean locked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4129, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, locked);
            return;
        }
        isLocked = locked;
    }

}
