/*
 * Debug-only assertions: a failed check throws AssertionError when VMTInitConfig reports a debug
 * build and is ignored otherwise, and the main-thread checks compare the calling thread's Looper
 * with the main one.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

import android.os.Looper;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;

public class VMTAssert {
    public static void assertMainThread() {
        // A thread without a Looper has a null myLooper(), so it also fails this check.
        assertTrue(null, Looper.getMainLooper() == Looper.myLooper());
    }

    public static void assertTrue(String str, boolean z2) {
        if (z2) {
            return;
        }
        fail(str);
    }

    public static void fail(String str) {
        if (!VMTInitConfig.getIsDebug()) {
        } else {
            throw new AssertionError(str);
        }
    }

    public static void assertMainThread(String str) {
        assertTrue(str, Looper.getMainLooper() == Looper.myLooper());
    }
}
