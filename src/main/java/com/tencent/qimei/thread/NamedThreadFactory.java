/*
 * Names threads qm-thread-1, qm-thread-2 and so on from a shared counter. When creation fails,
 * including on OutOfMemoryError, it returns null instead of throwing.
 */
package com.tencent.qimei.thread;

import androidx.annotation.NonNull;

import com.tencent.qimei.error.ErrorReporter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带名字的线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        try {
            return new Thread(runnable, "qm-thread-" + count.getAndIncrement());
        } catch (Exception e) {
            ErrorReporter.report(e);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return null;
    }
}
