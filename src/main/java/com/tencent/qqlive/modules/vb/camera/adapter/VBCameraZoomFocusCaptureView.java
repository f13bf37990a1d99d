/*
 * Adds tap-to-focus and two-finger zoom to VBCameraCaptureView by listening for touches on
 * mCameraCaptureViewWrapper. A one-finger down/up pair counts as a tap if it moved no more than
 * the touch slop and lasted under 300 ms. A tap shows the focus view at that point and asks the
 * wrapper to focus there. With two fingers, the change in distance between them is turned into
 * whole zoom steps and passed to setZoom. setEnableZoomFocus turns both gestures on or off.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.math.BigDecimal;

/**
 * @Description: 支持点击对焦、双指手势缩放的摄像头采集视图
 */
public class VBCameraZoomFocusCaptureView extends VBCameraCaptureView implements View.OnTouchListener {
    /**
     * Taps shorter than this count; a press of exactly 300 ms does not.
     */
    public static final int SINGLE_TAP_TIMEOUT_MS = 300;
    /**
     * Pixels of change in finger distance that make up one zoom step.
     */
    public static final int ZOOM_STEP = 30;

    public View focusView;
    public boolean enableZoomFocus;
    /**
     * Finger distance at which the last zoom step was applied. It is set when the second finger
     * goes down and again after each applied step.
     */
    public float mBaseDist;
    public long touchActionDownTimeMs;
    public long touchActionUpTimeMs;
    public float downTouchX;
    public float downTouchY;
    public float upTouchX;
    public float upTouchY;
    /**
     * Compared in squared form in isConsideredScroll.
     */
    public int touchSlop;

    public VBCameraZoomFocusCaptureView(Context context) {
        // This runs after the two-argument constructor has already done its own redirector check
        // and setup.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public VBCameraZoomFocusCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        enableZoomFocus = true;
        // The listener is attached to the wrapper, so touches are read in the wrapper's
        // coordinates.
        mCameraCaptureViewWrapper.setOnTouchListener(this);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, v, event);
        }
        if (!enableZoomFocus) {
            return false;
        }
        // getActionMasked strips the pointer index, so ACTION_POINTER_DOWN matches whichever
        // finger goes down.
        int actionCode = event.getActionMasked();
        int number = event.getPointerCount();
        if (number == 1) {
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN: {
                    touchActionDownTimeMs = System.currentTimeMillis();
                    downTouchX = event.getX();
                    downTouchY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    touchActionUpTimeMs = System.currentTimeMillis();
                    upTouchX = event.getX();
                    upTouchY = event.getY();
                    // tap to focus, not applied while camera type 1 is active
                    if (!isConsideredScroll(downTouchX, downTouchY, upTouchX, upTouchY)
                            && isConsideredSingleTap(touchActionDownTimeMs, touchActionUpTimeMs)
                            && getCurrentCamera() != 1) {
                        showFocusView(event.getX(), event.getY());
                        mCameraCaptureViewWrapper.requestCameraFocus(event.getX(), event.getY());
                    }
                }
            }
        } else if (number == 2) {
            float x_1 = event.getX(0);
            float y_1 = event.getY(0);
            float x_2 = event.getX(1);
            float y_2 = event.getY(1);
            switch (actionCode) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mBaseDist = getPointerDistance(x_1, y_1, x_2, y_2);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveDist = getPointerDistance(x_1, y_1, x_2, y_2);
                    // Example: base 200 px, current 245 px gives delta 1.5, which rounds half up
                    // to 2, so setZoom(2) runs and the base becomes 245. Then 210 px gives -35/30
                    // ≈ -1.17, which becomes -1. A 10 px change gives 0.33, which becomes 0, so
                    // nothing happens.
                    float delta = (moveDist - mBaseDist) / ZOOM_STEP;
                    int zoomFactor = new BigDecimal(delta).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

                    if (zoomFactor != 0) {
                        mCameraCaptureViewWrapper.setZoom(zoomFactor);
                        //防止上级拦截
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // The base moves only when a step is applied, so small movements add up
                        // until they reach half a step (15 px).
                        mBaseDist = moveDist;
                    }
                    break;
                default:
                    break;
            }
        }
        // Consumes every event while the feature is enabled, which keeps the later MOVE and UP
        // events coming to this listener after DOWN.
        return true;
    }

    public void setFocusView(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, v);
            return;
        }
        focusView = v;
    }

    public void setEnableZoomFocus(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        enableZoomFocus = enable;
    }

    /**
     * Centres the focus view on the touch point, waits 1000 ms, then fades it out over 800 ms.
     * Because fillAfter is set, the view stays transparent afterwards. Returns false when no focus
     * view has been set; onTouch ignores the result.
     */
    private boolean showFocusView(float x, float y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, new Object[]{this, Float.valueOf(x), Float.valueOf(y)});
        }
        if (focusView == null) {
            return false;
        }
        focusView.setVisibility(VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setStartOffset(1000);
        anim.setDuration(800);
        anim.setFillAfter(true);
        focusView.setTranslationX((int)x - focusView.getWidth() / 2);
        focusView.setTranslationY((int)y - focusView.getHeight() / 2);
        focusView.startAnimation(anim);
        return true;
    }

    private float getPointerDistance(float x1, float y1, float x2, float y2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 7);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 7, this, Float.valueOf(x1), Float.valueOf(y1),
                    Float.valueOf(x2), Float.valueOf(y2));
        }
        float x = x1 - x2;
        float y = y1 - y2;
        // Euclidean distance between the two fingers.
        return (float) Math.sqrt(x * x + y * y);
    }

    private boolean isConsideredSingleTap(long touchActionDownTimeMs, long touchActionUpTimeMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8,
                    new Object[]{this, Long.valueOf(touchActionDownTimeMs), Long.valueOf(touchActionUpTimeMs)});
        }
        return touchActionUpTimeMs - touchActionDownTimeMs < SINGLE_TAP_TIMEOUT_MS;
    }

    private boolean isConsideredScroll(float downTouchX, float downTouchY, float upTouchX, float upTouchY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12842, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, Float.valueOf(downTouchX), Float.valueOf(downTouchY),
                    Float.valueOf(upTouchX), Float.valueOf(upTouchY));
        }
        // Coordinates are truncated to int before subtracting. Example with a slop of 8: a move of
        // (5, 6) gives 61, which is not more than 64, so it is not a scroll.
        int movementX = (int) upTouchX - (int) downTouchX;
        int movementY = (int) upTouchY - (int) downTouchY;
        int distance = (movementX * movementX) + (movementY * movementY);
        return distance > touchSlop * touchSlop;
    }
}
