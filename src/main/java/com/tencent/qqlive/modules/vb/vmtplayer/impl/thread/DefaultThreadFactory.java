/*
 * Creates named, non-daemon threads for the player's pool and gives each one a handler that logs
 * its uncaught exceptions.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.thread;

import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DefaultThreadFactory implements ThreadFactory {
    /**
     * Shared across all factories, so each new factory gets a distinct number in its name prefix.
     */
    public static final AtomicInteger THREADFACTORY_NUMBER = new AtomicInteger(1);

    public final AtomicInteger mThreadNumber = new AtomicInteger(1);
    public final String mNamePrefix;

    public DefaultThreadFactory() {
        mNamePrefix = "VMTPlayer Thread No." + THREADFACTORY_NUMBER.getAndIncrement() + ".";
    }

    @Override
    public Thread newThread(Runnable r) {
        // E.g. the second factory's third thread is named "VMTPlayer Thread No.2.3".
        String name = mNamePrefix + mThreadNumber.getAndIncrement();
        Thread thread = new Thread(null, r, name);

        // A new Thread inherits daemon status from the thread that creates it, so this resets it.
        if (thread.isDaemon()) {
            // 设为非守护线程
            thread.setDaemon(false);
        }

        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                VMTPlayerLogger.e("Thread", "Running thread<" + t.getName() + "> appeared exception!", e);
            }
        });
        return thread;
    }
}
