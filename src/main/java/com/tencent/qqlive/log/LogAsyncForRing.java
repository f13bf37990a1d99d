/*
 * Queues log tasks in a 4096-slot ring that a consumer thread drains, sleeping for a doubling
 * interval when the ring is empty. The constructor starts that thread, so start does nothing. When
 * the ring is full, a task goes to the supplied executor instead. On a crash, the consumer loop is
 * only told to stop.
 */
package com.tencent.qqlive.log;

import android.os.SystemClock;

import java.util.concurrent.ThreadPoolExecutor;

@Deprecated
public class LogAsyncForRing implements LogAsyncManager.ILogAsync {

    public final MPSCRingBuffer<Runnable> ring = new MPSCRingBuffer<>(4096);
    public volatile boolean isExit = false;

    public final int minIntervalMs = 2;
    public final int maxIntervalMs = 50;
    public final int intervalStep = 2;
    public int currentIntervalMs = minIntervalMs;

    public final ThreadPoolExecutor mSingleExecutor;

    public LogAsyncForRing(ThreadPoolExecutor executor) {
        final Runnable consumer = new Runnable() {
            @Override
            public void run() {
                while (!isExit) {
                    final Runnable runnable = ring.get();
                    if (runnable != null) {
                        runnable.run();
                        currentIntervalMs = minIntervalMs;
                    } else {
                        SystemClock.sleep(currentIntervalMs);
                        currentIntervalMs = Math.min(currentIntervalMs * intervalStep, maxIntervalMs);
                    }
                }
            }
        };
        new Thread(consumer, "log-async-ring-write").start();
        mSingleExecutor = executor;
    }

    @Override
    public void start() { }

    @Override
    public void submitLogTask(Runnable runnable) {
        // put fails once 4095 slots are occupied, because the ring keeps one slot empty; the task
        // is then handed to the executor rather than dropped.
        if (!ring.put(runnable)) {
            mSingleExecutor.submit(runnable);
        }
    }

    @Override
    public void logRemainTaskBeforeCrash() {
        isExit = true;
    }
}
