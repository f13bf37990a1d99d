/*
 * Posts work to the main thread through one shared Handler on the main Looper, and can run a
 * Callable there while the calling thread waits for its result. Null runnables are dropped before
 * posting.
 */
package com.tencent.qqlive.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class HandlerUtils {

    @SuppressLint("HandlerLeak")
    public static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runnables posted with post are handled as the message callback and never reach this
            // method; only messages that carry a Runnable in obj run here.
            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
            super.handleMessage(msg);
        }
    };

    public static void post(Runnable runnable) {
        if (runnable != null) {
            sHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            sHandler.postDelayed(runnable, delay);
        }
    }

    public static void postWeakRunnable(Runnable runnable) {
        if (runnable != null) {
            sHandler.post(new WeakRunnable(runnable));
        }
    }

    public static void postWeakRunnableDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            sHandler.postDelayed(new WeakRunnable(runnable), delay);
        }
    }

    /**
     * Matches by identity, so it cannot cancel tasks posted through postWeakRunnable, which posts
     * a new wrapper object.
     */
    public static void removeCallbacks(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    /**
     * Must not be called on the main thread: the posted task could not run while that thread
     * waits, so the wait lasts the whole timeout and the result is null.
     */
    public static <T> T sync2MainThread(final Callable<T> callable, int waitMilliseconds) throws Throwable {
        final AtomicReference   result = new AtomicReference();
        final AtomicReference   ex = new AtomicReference();
        final CountDownLatch latch  = new CountDownLatch(1);
        sHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Throwable e) {
                    ex.set(e);
                }
                latch.countDown();
            }

        });

        try {
            // The result of await is ignored; after a timeout or an interrupt, whatever has been
            // set so far is returned, usually null, and the callable may still run later.
            latch.await(waitMilliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException exception) {
        }
        Throwable throwable = (Throwable) ex.get();
        if (throwable != null) {
            // An exception thrown by the callable on the main thread is rethrown here, on the
            // calling thread.
            throw (Throwable) throwable;
        } else {
            return (T) result.get();
        }
    }

}
