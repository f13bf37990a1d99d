// Stand-in for the in-house reporting SDK's thread helpers (not served): main-thread posting and a background worker.
package com.tencent.qqlive.module.videoreport.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "videoreport-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    /** Runs now when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs off the main thread. */
    public static void execTask(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
