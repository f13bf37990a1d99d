// Stand-in for the device-id SDK's error reporter: the report server is not reachable here, so errors go to logcat.
package com.tencent.qimei.error;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.w("QM", "error", throwable);
    }
}
