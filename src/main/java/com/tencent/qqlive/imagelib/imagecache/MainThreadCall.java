/*
 * Runs a task on the main thread: at once when the caller is already there, otherwise posted
 * through a handler on the main looper.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCall {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
