/*
 * Logs under a fixed tag: throwables at error level with an empty message, plain messages at info
 * level.
 */
package com.xiaomi.a.a.a;

import android.util.Log;

public final class c_2 {
    private static final String TAG = "MiPush";

    private c_2() {
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void c(String message) {
        Log.i(TAG, message);
    }
}
