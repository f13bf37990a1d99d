// Stand-in for the device-id SDK's logger: writes to logcat.
package com.tencent.qimei.util;

import android.util.Log;

public class Logger2 {
    public static void log(String msg) {
        Log.d("QM", String.valueOf(msg));
    }
}
