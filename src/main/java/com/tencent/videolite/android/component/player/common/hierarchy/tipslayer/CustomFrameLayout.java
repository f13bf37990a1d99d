/*
 * A FrameLayout that lets one outside listener observe every touch event reaching it before normal
 * dispatch to its children runs. The listener only watches: its callback returns nothing, and the
 * layout's own dispatch result is what the caller receives.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomFrameLayout extends FrameLayout {

    public OnDispatchTouchEventListener listener;

    public interface OnDispatchTouchEventListener {
        void onDispatchTouchEvent(MotionEvent event);
    }

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onDispatchTouchEvent(event);
        }
        // The listener cannot consume the event, so returning the superclass result leaves child
        // touch handling unchanged, with or without a listener.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Replaces any earlier listener, and passing null turns the callback off.
     */
    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.listener = listener;
    }
}
