/*
 * Routes work either to the cached background pool or to the main thread through one Handler bound
 * to the main Looper. Main-thread calls made from the main thread run inline, and calls from other
 * threads are posted. runInMainThreadSync also blocks the caller through BlockingRunnable until
 * the task ends, and postDelayed schedules a timed main-thread task.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class VMTThreadSchedulers {

    public final Handler mHandler;

    /* ************************************************************************
     * 以下为静态内部类
     **************************************************************************
     */
    public static final class Holder {
        public static final VMTThreadSchedulers INSTANCE = new VMTThreadSchedulers();
    }

    /**
     * Wraps a task so a background thread can post it and wait for it; mDone is read and written
     * only under this runnable's monitor.
     */
    public static final class BlockingRunnable implements Runnable {
        public final Runnable mTask;
        public boolean mDone;

        public BlockingRunnable(Runnable task) {
            mTask = task;
        }

        public boolean postAndWait(Handler handler, long timeout) {
            // Returns false without waiting when the handler refuses the post, e.g. after its
            // looper has quit.
            if (!handler.post(this)) {
                return false;
            }

            synchronized (this) {
                if (timeout > 0) {
                    // With a 500 ms timeout the deadline is fixed once, and each wakeup recomputes
                    // the remaining delay. Spurious wakeups therefore only shorten the next wait,
                    // and the method returns false once 500 ms pass without mDone being set.
                    final long expirationTime = SystemClock.uptimeMillis() + timeout;
                    while (!mDone) {
                        long delay = expirationTime - SystemClock.uptimeMillis();
                        if (delay <= 0) {
                            return false; // timeout
                        }
                        try {
                            wait(delay);
                        } catch (InterruptedException ex) {
                            // Interruption ends the wait with false, though the posted task may
                            // still run later.
                            return false;
                        }
                    }
                } else {
                    while (!mDone) {
                        try {
                            wait();
                        } catch (InterruptedException ex) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public void run() {
            try {
                mTask.run();
            } finally {
                synchronized (this) {
                    mDone = true;
                    notifyAll();
                }
            }
        }
    }

    /* ************************************************************************
     * 以下为静态方法
     **************************************************************************
     */

    /**
     * 在子线程里执行任务
     *
     * @param run 任务
     */
    public static void runInCachedThread(Runnable run) {
        if (run != null) {
            VMTThreadPoolExecutor.execute(run);
        }
    }

    /**
     * 在主线程异步执行任务，当前已在主线程时直接执行
     * @param run 任务
     */
    public static void runInMainThreadASync(Runnable run) {
        if (run == null) {
            return;
        }

        // On the main thread the task completes before this method returns; from any other thread
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            Holder.INSTANCE.mHandler.post(run);
        }
    }


    // 需要谨慎使用
    public static boolean runInMainThreadSync(Runnable run) {
        if (run == null) {
            return true;
        }

        // Running inline is required here: blocking the main thread to wait for a task queued on
        // that same thread would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
            return true;
        } else {
            // A timeout of -1 selects the unbounded wait, so the caller blocks until the task
            // finishes or the thread is interrupted.
            return new BlockingRunnable(run).postAndWait(Holder.INSTANCE.mHandler, -1);
        }
    }

    // 定时器
    public static boolean postDelayed(Runnable run, int delayMs) {
        if (run == null) {
            return true;
        }

        // Returns the Handler's result, which is false when the message could not be queued; a
        // null task returns true without posting.
        return Holder.INSTANCE.mHandler.postDelayed(run, delayMs);
    }

    private VMTThreadSchedulers() {
        // Bound to the main Looper, so every posted task runs on the main thread whichever thread
        // posts it.
        mHandler = new Handler(Looper.getMainLooper());
    }
}
