package com.tencent.videolite.android.basicapi.helper;

import android.view.MotionEvent;

import com.tencent.qqlive.utils.HandlerUtils;

/**
 * DoubleManager for touch-up events: the first up arms a delayed single press, a second up inside
 * the interval cancels it and reports a double press with that up event.
 */
public class PortraitDoubleManager {

    public static final int DEFAULT_INTERVAL = 200;

    public long lastClickTime = 0;
    public long interval = DEFAULT_INTERVAL;

    public OnPressListener listener;

    public void setOnPressListener(OnPressListener listener) {
        this.listener = listener;
    }

    public void onTouchUp(MotionEvent e) {
        if (lastClickTime <= 0) {
            lastClickTime = System.currentTimeMillis();
            HandlerUtils.postDelayed(singlePressTask, interval - 1);
        } else if (System.currentTimeMillis() - lastClickTime < interval) {
            HandlerUtils.removeCallbacks(singlePressTask);
            lastClickTime = 0;
            if (listener != null) {
                listener.onDoublePress(e);
            }
        }
    }

    public Runnable singlePressTask = new Runnable() {
        @Override
        public void run() {
            lastClickTime = 0;
            if (listener != null) {
                listener.onSinglePress();
            }
        }
    };

    public interface OnPressListener {
        void onSinglePress();

        void onDoublePress(MotionEvent e);
    }
}
