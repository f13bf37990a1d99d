/*
 * Turns touches on a camera preview surface into tap and pinch-zoom callbacks, each tagged with
 * the latest device orientation angle. onTouch tracks a single pointer's down and up to detect a
 * short, nearly stationary tap. It tracks the spacing of two pointers to emit whole zoom steps,
 * and both kinds of gesture go to the GestureListener set through setGestureListener. Attaching
 * the view to a window creates and enables an OrientationListener that writes the shared
 * orientation field, and detaching disables it. setEnableZoomFocus(false) makes onTouch return
 * false so events fall through.
 */
package com.tencent.videolite.android.component.publish.common.shooting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;

public class CameraSurfaceView extends SurfaceView implements View.OnTouchListener {

    /**
     * Pixels of change in finger spacing that count as one zoom level in onTouch.
     */
    public static final int ZOOM_STEP = 30;
    /**
     * Exclusive upper bound on the press-to-release time of a tap.
     */
    public static final int TAP_TIMEOUT_MS = 300;

    public boolean zoomFocusEnabled = true;
    public OrientationEventListener orientationListener;
    /**
     * Last angle written by OrientationListener; it stays 0 until the first callback and is passed
     * unchanged to both gesture callbacks.
     */
    public int orientation = 0;
    public long pressTime;
    public long releaseTime;
    public float downX, downY, upX, upY;
    /**
     * Finger spacing at the second finger's down or at the last emitted zoom; it only moves when a
     * whole step is reported, so small moves add up.
     */
    public float lastPinchDistance;
    /**
     * Platform touch slop in pixels; isBeyondTouchSlop compares against its square.
     */
    public int touchSlop;

    public GestureListener gestureListener;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The view is its own touch listener, so onTouch sees each event before the view's default
        // handling.
        setOnTouchListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        enableOrientation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disableOrientation();
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Returning false lets the event reach the view's normal touch handling.
        if (!zoomFocusEnabled) return false;

        int action = motionEvent.getAction();
        // Masking drops the pointer-index bits so ACTION_POINTER_DOWN matches whichever pointer
        // went down.
        final int actionCode = action & MotionEvent.ACTION_MASK;
        int pointCount = motionEvent.getPointerCount();

        // Events with three or more pointers fall through both cases but are still consumed below.
        switch (pointCount) {
            case 1:
                switch (actionCode) {
                    case MotionEvent.ACTION_DOWN:
                        pressTime = System.currentTimeMillis();
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        releaseTime = System.currentTimeMillis();
                        upX = motionEvent.getX();
                        upY = motionEvent.getY();
                        // Both conditions must hold: for example, down at (100,100) and up at
                        // (105,103) after 200 ms with touchSlop 8 gives 25+9=34, which is not
                        // above 64, and 200<300, so onTap fires.
                        if (!isBeyondTouchSlop(downX, downY, upX, upY) && isQuickTap(pressTime, releaseTime)) {
                            if (gestureListener != null) {
                                gestureListener.onTap(orientation, motionEvent.getX(), motionEvent.getY());
                            }
                        }
                        break;
                }
                break;
            case 2:
                float x1 = motionEvent.getX(0);
                float y1 = motionEvent.getY(0);
                float x2 = motionEvent.getX(1);
                float y2 = motionEvent.getY(1);
                switch (actionCode) {
                    // With two pointers this means the second finger just landed, so the baseline
                    // spacing is seeded here.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        lastPinchDistance = distance(x1, y1, x2, y2);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newDistance = distance(x1, y1, x2, y2);
                        // Example: baseline 200 and new spacing 245 give 1.5, which rounds half-up
                        // to 2, so onZoom gets level 2 and the baseline becomes 245; a spacing of
                        // 214 gives 0.47, which rounds to 0, so nothing is sent and the baseline
                        // is kept; shrinking to 155 gives -1.5, which rounds away from zero to -2.
                        float scale = (newDistance - lastPinchDistance) / ZOOM_STEP;
                        BigDecimal bigDecimal = new BigDecimal(scale);
                        int scaleRounding = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        if (scaleRounding != 0) {
                            if (gestureListener != null) {
                                gestureListener.onZoom(orientation, scaleRounding);
                                // Only when a listener exists, the parent is asked not to
                                // intercept the rest of the pinch.
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            // The baseline moves even with no listener set.
                            lastPinchDistance = newDistance;
                        }
                        break;
                }
                break;
        }
        // While zoom and focus are enabled, every event is consumed, including actions not handled
        // above.
        return true;
    }

    private boolean isQuickTap(long pressTime, long releaseTime) {
        return (releaseTime - pressTime) < TAP_TIMEOUT_MS;
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Coordinates are truncated to int, and squared distance is compared with squared slop so no
     * square root is needed.
     */
    private boolean isBeyondTouchSlop(float downX, float downY, float upX, float upY) {
        int deltaX = (int) upX - (int) downX;
        int deltaY = (int) upY - (int) downY;
        return (deltaX * deltaX + deltaY * deltaY) > (touchSlop * touchSlop);
    }

    /**
     * One listener is reused across attach cycles; it is enabled only when the sensor can detect
     * orientation, otherwise orientation keeps its last value.
     */
    private void enableOrientation() {
        if (orientationListener == null) {
            orientationListener = new OrientationListener(getContext());
        }
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    private void disableOrientation() {
        if (orientationListener == null) return;
        orientationListener.disable();
    }

    public void setEnableZoomFocus(boolean enable) {
        this.zoomFocusEnabled = enable;
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Non-static inner class, so it can write the enclosing view's orientation field.
     */
    public class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context) {
            super(context);
        }


        @Override
        public void onOrientationChanged(int i) {
            orientation = i;
        }
    }

    /**
     * Callbacks run from onTouch; level is a signed count of ZOOM_STEP units.
     */
    public interface GestureListener {
        /**
         * 点击聚焦
         *
         * @param orientation 聚焦方向
         * @param x           聚焦的x值
         * @param y           聚焦的y值
         */
        void onTap(int orientation, float x, float y);

        /**
         * 缩放
         *
         * @param orientation 缩放方向
         * @param level       缩放级别
         */
        void onZoom(int orientation, int level);
    }
}
