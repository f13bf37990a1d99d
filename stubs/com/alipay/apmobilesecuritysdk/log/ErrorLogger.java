// Stand-in for the Alipay security SDK's error log: writes to logcat.
package com.alipay.apmobilesecuritysdk.log;

import android.util.Log;

public class ErrorLogger {
    public static void log(Throwable throwable) {
        Log.w("APSecurity", "error", throwable);
    }
}
