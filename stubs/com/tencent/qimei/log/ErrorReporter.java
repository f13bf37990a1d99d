// Stand-in for the device-id SDK's event log: writes to logcat.
package com.tencent.qimei.log;

import android.util.Log;

public class ErrorReporter {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
