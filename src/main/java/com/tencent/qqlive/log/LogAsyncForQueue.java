/*
 * Buffers log tasks in a concurrent queue that one background thread drains, sleeping for a
 * growing interval while the queue is empty. Tasks submitted before start wait in the queue, and
 * on a crash the queued tasks run on the calling thread.
 */
package com.tencent.qqlive.log;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class LogAsyncForQueue implements LogAsyncManager.ILogAsync {

    public final ConcurrentLinkedQueue<Runnable> queueBuffer = new ConcurrentLinkedQueue<>();
    public volatile boolean isExit = false;
    public final AtomicBoolean isStarted = new AtomicBoolean(false);

    public final int minIntervalMs = 2;
    public final int maxIntervalMs = 50;
    public final int intervalStep = 2;
    public int currentIntervalMs = minIntervalMs;

    @Override
    public void start() {
        // compareAndSet lets only the first call launch the poller thread.
        if (!isStarted.compareAndSet(false, true)) {
            return;
        }

        final Runnable poller = new Runnable() {
            @Override
            public void run() {
                while (!isExit) {
                    final Runnable runnable = queueBuffer.poll();
                    if (runnable != null) {
                        runnable.run();
                        currentIntervalMs = minIntervalMs;
                    } else {
                        // 队列为空时逐步加大轮询间隔
                        SystemClock.sleep(currentIntervalMs);
                        // Doubles the sleep up to the 50 ms cap, giving 2, 4, 8, 16, 32, then 50;
                        // any task that runs resets it to 2.
                        currentIntervalMs = Math.min(currentIntervalMs * intervalStep, maxIntervalMs);
                    }
                }
            }
        };
        new Thread(poller, "log-async-queue-write").start();
    }

    @Override
    public void submitLogTask(Runnable runnable) {
        queueBuffer.add(runnable);
    }

    @Override
    public void logRemainTaskBeforeCrash() {
        isExit = true;

        // When 256 or fewer tasks are queued, they fill the given array and the slots after them
        // stay null, so nulls are skipped below; a longer queue gets a new array of exact length.
        final Runnable[] lasts = queueBuffer.toArray(new Runnable[256]);
        if (lasts != null && lasts.length > 0) {
            for (Runnable runnable : lasts) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
