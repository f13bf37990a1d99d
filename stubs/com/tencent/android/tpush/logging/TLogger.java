// Stand-in for the XG/TPNS push SDK's logger: writes to logcat.
package com.tencent.android.tpush.logging;

import android.util.Log;

public class TLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
