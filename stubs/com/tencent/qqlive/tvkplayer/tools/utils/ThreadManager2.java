// Stand-in for ThreadManager2 of the player SDK, which is not served: the player's shared worker pools and main-thread handler.
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadManager2 {
    private static final ThreadManager2 INSTANCE = new ThreadManager2();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private Handler mainHandler;

    public static ThreadManager2 getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ExecutorService getExecutorService() {
        return executor;
    }

    public ExecutorService getCommonExecutor() {
        return executor;
    }

    public ScheduledExecutorService getScheduledExecutorService() {
        return scheduledExecutor;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public synchronized void postOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
