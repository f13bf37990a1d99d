// Stand-in for the MSA OAID SDK's logger: writes to logcat.
package com.bun.lib;

import android.util.Log;

public class Logger2 {
    public static void log(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
