// Stand-in for the CMCC one-key login SDK's logger: writes to logcat.
package com.cmic.gen.sdk.util;

import android.util.Log;

public class UmcLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
