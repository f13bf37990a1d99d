/*
 * Creates named threads for executors: each call takes the next number from a shared atomic
 * counter, so threads are named beacon-thread-1, beacon-thread-2 and so on.
 */
package com.tencent.tvkbeacon.report;

import androidx.annotation.NonNull;

import com.tencent.tvkbeacon.base.util.BeaconLogger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于创建新线程的工厂
 */
public final class BeaconThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * 命名线程
     *
     * @return 线程名
     */
    public String nextThreadName() {
        // getAndIncrement returns the old value, so the first name ends in 1 and concurrent
        // callers each get a distinct number.
        return "beacon-thread-" + threadCounter.getAndIncrement();
    }

    /**
     * 构造线程
     *
     * @param r 用于构建线程的运行体
     * @return 线程
     */
    @Override
    public Thread newThread(@NonNull final Runnable r) {
        try {
            return new Thread(r, nextThreadName());
        } catch (Exception e) {
            BeaconLogger.logThrowable(e);
        } catch (OutOfMemoryError e) {
            BeaconLogger.error("[task] memory not enough, create thread failed.");
        }
        // When creation throws an Exception or OutOfMemoryError, the failure is logged and null is
        // returned in place of a thread.
        return null;
    }
}
