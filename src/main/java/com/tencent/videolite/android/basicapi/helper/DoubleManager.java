/*
 * Turns a stream of onClick calls into single or double presses. The first click stores its time
 * and posts singlePressTask on HandlerUtils to run interval-1 ms later. A second click inside
 * interval cancels that task and reports a double press. Both outcomes reset lastClickTime to 0,
 * and that reset is what makes the next click count as a first click again.
 */
package com.tencent.videolite.android.basicapi.helper;

import com.tencent.qqlive.utils.HandlerUtils;

public class DoubleManager {

    public static final int DEFAULT_INTERVAL = 200;

    public long             lastClickTime = 0;
    public long             interval      = DEFAULT_INTERVAL;

    public DoubleManager() {
        this(DEFAULT_INTERVAL);
    }

    public DoubleManager(int interval) {
        this.interval = interval;
    }

    public DoublePressListener listener;

    public void setListener(DoublePressListener listener) {
        this.listener = listener;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void onClick() {
        if (lastClickTime <= 0) {//第一次点
            lastClickTime = System.currentTimeMillis();
            HandlerUtils.postDelayed(singlePressTask, interval - 1);
        } else {
            // A click that finds lastClickTime set but arrives at or past interval is dropped. For
            // example, with interval 200 and the task still pending, clicks at 1000 and 1250 give
            // a gap of 250, which is not below 200, so nothing happens.
            if (System.currentTimeMillis() - lastClickTime < interval) {
                notifyDoublePress();
            }
        }
    }

    public Runnable singlePressTask = new Runnable() {
        @Override
        public void run() {
            dispatchSinglePress(DoubleManager.this);
        }
    };

    public static void dispatchSinglePress(DoubleManager doubleManager) {
        doubleManager.notifySinglePress();
    }

    private void notifySinglePress() {
        lastClickTime = 0;
        if (listener != null) {
            listener.onSinglePress();
        }
    }

    private void notifyDoublePress() {
        //取消单击
        HandlerUtils.removeCallbacks(singlePressTask);
        lastClickTime = 0;
        if (listener != null) {
            listener.onDoublePress();
        }
    }

    public interface DoublePressListener {
        void onDoublePress();

        void onSinglePress();
    }

}
