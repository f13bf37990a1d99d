// Stand-in for the Meizu push SDK's logger: writes to logcat.
package com.meizu.cloud.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
