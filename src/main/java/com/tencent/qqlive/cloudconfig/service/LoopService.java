/*
 * Runs the refresh task periodically on the main thread. init stores the task, minimum interval
 * and listener, then calls updateLoopTime, which reschedules only when the interval changes.
 * schedule cancels the pending loop and stops if the interval is zero or negative. Otherwise it
 * clamps the interval up to the minimum, tells the listener, and posts a runnable that runs the
 * task and reposts itself every mLoopTime ms.
 */
package com.tencent.qqlive.cloudconfig.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 1.如果收到刷新时间间隔，保存并且生效
 * 2.从远程拉到更新时间变化，生效
 */
public class LoopService {
    public static class OnScheduleListener {
        public void onChanged(long schedule) {

        }
    }

    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static Runnable mLoopRunnable;

    // 每次刷出新配置数据，需要重新检查和调度
    public static long mLoopTime = -1;

    // 能接受的最短周期时间，单位毫秒
    public static long mMinLoopTime = -1;

    // 具体的任务
    public static Runnable  mCoreTask;

    // 被通知
    public static OnScheduleListener mOnScheduleListener = new OnScheduleListener();

    public static void init(final Runnable task, OnScheduleListener onScheduleListener, long loopTime, long minLoopTime) {
        mCoreTask = task;
        mMinLoopTime = minLoopTime;

        if (onScheduleListener != null) {
            mOnScheduleListener = onScheduleListener;
        }

        updateLoopTime(loopTime);
    }


    public static void updateLoopTime(long loopTime) {
        // The requested value is compared with mLoopTime after clamping. So if the server repeats
        // 60000 ms against a 1800000 ms minimum, the values still differ and the timer restarts.
        if (mLoopTime != loopTime) {
            mLoopTime = loopTime;
            schedule();
        }
    }

    /**
     * 依赖两个参数，循环的主方法有调用，时间有改变也会调用
     */
    public static void schedule() {
        if (mLoopRunnable != null) {
            mHandler.removeCallbacks(mLoopRunnable);
            mLoopRunnable = null;
        }

        // 如果循环时间<=0，则表示不需要循环了，直接退出
        if (mLoopTime <= 0) {
            mOnScheduleListener.onChanged(mLoopTime);

            return;
        } else if (mLoopTime < mMinLoopTime) {
            // For example, a server interval of 60 s arrives as 60000 ms, below the 30-minute
            // default minimum, so the loop runs every 1800000 ms.
            mLoopTime = mMinLoopTime;
        }

        mOnScheduleListener.onChanged(mLoopTime);

        mLoopRunnable = new Runnable() {
            @Override
            public void run() {
                if (mCoreTask != null) {
                    mCoreTask.run();
                }

                // Reposting the same runnable keeps mLoopRunnable pointing at the pending
                // callback, so the next schedule call can cancel it.
                mHandler.postDelayed(this, mLoopTime);
            }
        };

        mHandler.postDelayed(mLoopRunnable, mLoopTime);

    }

}
