/*
 * Keeps ancestors from intercepting a touch gesture on this layout until it turns mostly vertical,
 * and marks TouchState as pressed for the length of the gesture. Children receive every event
 * first; the interception rules run afterwards and can be switched off with setRoofSlideEnable.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.touch2.TouchState;

public class RoofSlideLinearLayout extends LinearLayout {
    public int mLastX;
    public int mLastY;
    /**
     * When false, dispatchTouchEvent only forwards events and changes neither interception nor
     * TouchState.
     */
    public boolean mRoofSlideEnable = true;

    public float mTouchSlop;

    public RoofSlideLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public RoofSlideLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoofSlideLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoofSlideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        if (!mRoofSlideEnable) {
            return dispatchTouchEvent;
        }
        final int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                TouchState.markPressed();
                // Each gesture starts with ancestors blocked from intercepting; only mostly
                // vertical movement hands it back.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastX and mLastY are updated after every event, so these deltas are the
                // movement since the previous event, not since DOWN. A slow drag may never pass
                // the slop in one step.
                float deltaX = Math.abs(x - mLastX);
                float deltaY = Math.abs(y - mLastY);
                if (deltaY > deltaX && deltaY > mTouchSlop) {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            // Pointer-up, cancel and up all clear the pressed mark set on DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                TouchState.releasePressed();
                break;
            case MotionEvent.ACTION_UP:
                TouchState.releasePressed();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return dispatchTouchEvent;
    }

    public void setRoofSlideEnable(boolean roofSlideEnable) {
        mRoofSlideEnable = roofSlideEnable;
    }
}
