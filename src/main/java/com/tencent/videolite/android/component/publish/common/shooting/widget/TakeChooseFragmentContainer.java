/*
 * A FrameLayout that detects a one-finger horizontal swipe longer than a fifth of the window width
 * and reports it to a listener as a left or right swipe. onInterceptTouchEvent records where the
 * finger went down and takes over the gesture once it passes the threshold; onTouchEvent then uses
 * the same start point to fire the listener once, guarded by the scrolling flag that ACTION_UP
 * clears. When scrollEnabled is false or more than one pointer is down, both methods defer to
 * FrameLayout. Most methods first ask PatchRedirectCenter for a redirector and, if one is
 * returned, hand the call to it instead.
 */
package com.tencent.videolite.android.component.publish.common.shooting.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.fold.FoldTransitionGuard;

/**
 * 可识别左右滑动手势的容器
 * 满足左右滑手势时直接回调左右滑动的接口
 */
public class TakeChooseFragmentContainer extends FrameLayout {
    /**
     * Start point of the gesture, set on ACTION_DOWN in onInterceptTouchEvent and read by both
     * touch methods.
     */
    public float downX;
    public float downY;
    /**
     * 窗口宽度，左右滑动超过其1/5时视为有效
     */
    public int windowWidth;

    /**
     * Receives at most one swipe callback per gesture.
     */
    public HorScrollListener horScrollListener;

    /**
     * True once a swipe has been reported in the current gesture; it blocks repeat callbacks until
     * ACTION_UP.
     */
    public boolean scrolling;

    /**
     * false表示容器内的其他组件可以自行处理滑动而非由容器统一处理
     */
    public boolean scrollEnabled;

    public interface HorScrollListener {

        /**
         * 向右滑动
         */
        void onSwipeRight();

        /**
         * 向左滑动
         */
        void onSwipeLeft();
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, scrollEnabled);
            return;
        }
        this.scrollEnabled = scrollEnabled;
    }

    public TakeChooseFragmentContainer(@NonNull Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public TakeChooseFragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        scrollEnabled = true;
        // The window width is read once here and used for every later threshold check.
        windowWidth = FoldTransitionGuard.getWindowWidth(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, ev);
        }
        if (!scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Gestures with more than one pointer get the default FrameLayout handling.
        if (ev.getPointerCount() == 1) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = ev.getX() - downX;
                    float deltaY = ev.getY() - downY;
                    // Movement must be mostly horizontal and longer than 20% of the window: in a
                    // 1080 px window deltaX must exceed 216 px. Returning true takes the rest of
                    // the gesture away from the children.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > windowWidth * .2) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false leaves events with the children while the movement is still under
            // the threshold.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, ev);
        }
        if (!scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        if (ev.getPointerCount() == 1) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = ev.getX() - downX;
                    float deltaY = ev.getY() - downY;
                    // The threshold test is repeated here because events reach this method
                    // directly when no child consumes them, not only after an intercept.
                    if (!scrolling) {
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            if (Math.abs(deltaX) > windowWidth * .2) {
                                // A positive deltaX means the finger moved right of its down
                                // point.
                                if (deltaX > 0) {
                                    if (horScrollListener != null) {
                                        horScrollListener.onSwipeRight();
                                    }
                                } else {
                                    if (horScrollListener != null) {
                                        horScrollListener.onSwipeLeft();
                                    }
                                }
                                // Set after reporting so further MOVE events in the same gesture
                                // fire nothing.
                                scrolling = true;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Clearing the flag lets the next gesture report a swipe again.
                    scrolling = false;
                    break;
            }
            // Returning true claims the gesture so that its later MOVE and UP events are delivered
            // here.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setHorScrollListener(HorScrollListener horScrollListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8384, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, horScrollListener);
            return;
        }
        this.horScrollListener = horScrollListener;
    }

}
