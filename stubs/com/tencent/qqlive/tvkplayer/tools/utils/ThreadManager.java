// Stand-in for ThreadManager of the player SDK, which is not served: shared executors and handler threads.
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final ScheduledExecutorService mScheduledExecutor = Executors.newScheduledThreadPool(1);

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return mExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return mScheduledExecutor;
    }

    public HandlerThread getHandlerThread() {
        HandlerThread thread = new HandlerThread("TVK-HandlerThread");
        thread.start();
        return thread;
    }

    public void release(HandlerThread thread, Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
            thread.quit();
        }
    }
}
