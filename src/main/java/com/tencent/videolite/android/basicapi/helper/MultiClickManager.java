/*
 * Classifies each click only by its gap to the previous click, because lastClickTime is
 * overwritten on every call. A gap below interval reports a double press and cancels the pending
 * single-press task. A longer gap posts singlePressTask to run interval-1 ms later.
 */
package com.tencent.videolite.android.basicapi.helper;

import com.tencent.qqlive.utils.HandlerUtils;

public class MultiClickManager {

    public static final int DEFAULT_INTERVAL = 200;

    public long             lastClickTime = 0;
    public long             interval      = DEFAULT_INTERVAL;

    public MultiClickManager() {
        this(DEFAULT_INTERVAL);
    }

    public MultiClickManager(int interval) {
        this.interval = interval;
    }

    public ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void onClick() {
        final long curTime = System.currentTimeMillis();
        final long offet = curTime - lastClickTime;
        lastClickTime = curTime;
        // Example with interval 200: clicks at 1000 and 1150 give a gap of 150, so this is a
        // double press. A third click at 1300 is again 150 from the previous one, so it is another
        // double. The first click is measured from 0, a gap far above the default interval.
        if (offet < interval) {
            notifyDoublePress();
        } else {
            HandlerUtils.postDelayed(singlePressTask, interval - 1);
        }
    }

    public Runnable singlePressTask = new Runnable() {
        @Override
        public void run() {
            dispatchSinglePress(MultiClickManager.this);
        }
    };

    public static void dispatchSinglePress(MultiClickManager doubleManager) {
        doubleManager.notifySinglePress();
    }

    private void notifySinglePress() {
        HandlerUtils.removeCallbacks(singlePressTask);
        if (listener != null) {
            listener.onSinglePress();
        }
    }

    private void notifyDoublePress() {
        //取消单击
        HandlerUtils.removeCallbacks(singlePressTask);
        if (listener != null) {
            listener.onDoublePress();
        }
    }

    public interface ClickListener {
        void onDoublePress();

        void onSinglePress();
    }

}
