/*
 * Runs one task on the main thread a fixed delay after the latest doTaskDelay call. Each call
 * removes the pending run and posts a new one, so calls within the delay restart the wait. After
 * release, the pending run is removed and the task never runs.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerTaskSchedule {
    public long mDelay;
    public Runnable r;
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public boolean isReleased = false;

    public interface Task {
        void doTask();
    }

    public TimerTaskSchedule(long delay, Task task) {
        mDelay = delay;
        r = new Runnable() {
            @Override
            public void run() {
                if (task != null && !isReleased) {
                    task.doTask();
                }
            }
        };
    }

    public void doTaskDelay() {
        mHandler.removeCallbacks(r);
        mHandler.postDelayed(r, mDelay);
    }

    public void release() {
        isReleased = true;
        mHandler.removeCallbacks(r);
    }
}
