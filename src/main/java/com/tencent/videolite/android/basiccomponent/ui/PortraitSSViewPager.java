/*
 * A ViewPager whose touch handling can be switched off, which can block leftward drags and can
 * keep from intercepting a drag back from page 1 to page 0. dispatchTouchEvent feeds every event
 * to a ScrollGestureDetector and may swallow leftward moves before the pager sees them.
 * onInterceptTouchEvent then decides whether the pager takes a drag from its children, deferring
 * to the shared TouchState, and onTouchEvent does the paging itself. Each method first asks
 * PatchRedirectCenter for a redirector under id 10055; if one is returned, the whole call is
 * delegated to it and the code below is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.reflect.Field;

import app.gesture.ScrollGestureDetector;
import app.touch2.TouchState;

/**
 * 可控制触摸及左滑的ViewPager
 */

public class PortraitSSViewPager extends ViewPager {

    /**
     * When true, a rightward drag on item 1 is left to the children instead of being intercepted.
     */
    public boolean disableFirstItemShow;
    /**
     * X of the last ACTION_DOWN seen in onInterceptTouchEvent, used as the origin for moveX.
     */
    public float startX;
    /**
     * X of the last event let through dispatchTouchEvent; it is not updated while a leftward move
     * is blocked, so later moves compare against where the finger was last accepted.
     */
    public float beforeX;
    /**
     * When false, neither interception nor onTouchEvent handles events, so the pager cannot be
     * swiped.
     */
    public boolean mTouchable;
    /**
     * When false, leftward moves may be consumed in dispatchTouchEvent before reaching the pager.
     */
    public boolean leftScrollEnable;
    public ScrollGestureDetector mPlayerMotionHelper;

    public PortraitSSViewPager(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // These defaults are set only on the non-redirected path; with a redirector the fields
        // keep Java defaults, including a null detector, unless the redirector sets them.
        disableFirstItemShow = false;
        mTouchable = true;
        leftScrollEnable = true;
        mPlayerMotionHelper=new ScrollGestureDetector(context);
    }

    public PortraitSSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        disableFirstItemShow = false;
        mTouchable = true;
        leftScrollEnable = true;
        mPlayerMotionHelper=new ScrollGestureDetector(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, ev);
        }
        // Fed before the switch so getDirection below already reflects this event.
        mPlayerMotionHelper.onTouchEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currtX = ev.getX();
                // Example: beforeX 300 and an event at 280 give -20; with touch on, left scroll
                // off and direction 1, the event is consumed and reaches neither the pager nor its
                // children, and beforeX stays 300.
                if(currtX-beforeX<0&&mTouchable&&!leftScrollEnable&&mPlayerMotionHelper.getDirection()==1){
                    return true;
                }else{
                    beforeX = ev.getX();
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, event);
        }
        // Returns false without calling super, so key events are neither passed to children nor
        // used for the pager's own key paging.
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, ev);
        }
        // Returning false leaves the gesture with the children.
        if (!mTouchable) {
            return false;
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - startX;
                // While TouchState reports active, the pager never takes over a move.
                if (TouchState.isActive()) {
                    return false;
                } else if (disableFirstItemShow && moveX > 0 && getCurrentItem() == 1) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released on both UP and CANCEL so the shared pressed state is cleared however
                // the gesture ends.
                TouchState.releasePressed();
                break;
            default:
                break;
        }
        // Any exception from the base pager is printed and treated as no interception.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        if (!mTouchable) {
            return false;
        }

        // If the base pager throws, the event is still reported as consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public boolean isDisableFirstItemShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return disableFirstItemShow;
    }

    public void setDisableFirstItemShow(boolean disable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, disable);
            return;
        }
        disableFirstItemShow = disable;
    }

    public boolean getTouchable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return mTouchable;
    }

    public void setTouchable(boolean touchable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, touchable);
            return;
        }
        mTouchable = touchable;
    }

    /**
     * 重置viewpager的当前页码
     *（通过反射修改 mCurItem）
     * @param position 更改的页码
     */
    public void modifyCurItem(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, position);
            return;
        }
        // Writes ViewPager's private current index directly, with no scroll, layout or page-change
        // callback; if the lookup or write fails, the error is printed and the index stays
        // unchanged.
        try {
            Field mCurItem = ViewPager.class.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.set(this, position);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLeftScrollEnable(boolean leftScrollEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10055, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, leftScrollEnable);
            return;
        }
        this.leftScrollEnable = leftScrollEnable;
    }
}
