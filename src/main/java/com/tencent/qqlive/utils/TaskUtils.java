package com.tencent.qqlive.utils;

import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class TaskUtils {

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HandlerUtils.post(runnable);
        }
    }

    /**
     * Posts to the main thread; it runs later even when called there.
     */
    public static void postTask(Runnable runnable) {
        if (runnable != null) {
            HandlerUtils.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            HandlerUtils.postDelayed(runnable, delayMillis);
        }
    }
}
