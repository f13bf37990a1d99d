/*
 * A ViewPager whose swipe paging is off until setScroll(true) is called. With isScroll false it
 * never intercepts touches, so the children on its pages still receive them. It also consumes the
 * touches that reach it, so they do not pass on to its parents. Calls go to a redirector under
 * (10053, n) when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swiping is disabled by default.
     */
    public boolean isScroll;

    public NoScrollViewPager(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }


    /**
     * Only forwards to ViewPager; the on/off switch lives in the two methods below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, ev);
        }
        if (isScroll) return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        // Returning true claims the event without scrolling, so swipes that land on the pager
        // itself neither move pages nor reach ancestors. setCurrentItem is not overridden, so
        // paging through code still works.
        if (isScroll) return super.onTouchEvent(ev);
        else return true;

    }

    public void setScroll(boolean scroll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10053, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, scroll);
            return;
        }
        isScroll = scroll;
    }
}
