// Stand-in for the Alipay SDK's logger: hands lines to the callback the app sets, else to logcat.
package com.alipay.sdk.util;

import android.util.Log;

import com.alipay.sdk.interior.Log.ISdkLogCallback;

public class SdkLogger {
    private static volatile ISdkLogCallback callback;

    public static void setLogCallback(ISdkLogCallback logCallback) {
        callback = logCallback;
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        line(tag + " " + msg + " " + Log.getStackTraceString(throwable));
    }

    public static void logException(Throwable throwable) {
        line(Log.getStackTraceString(throwable));
    }

    private static void line(String text) {
        ISdkLogCallback c = callback;
        if (c != null) {
            c.onLogLine(text);
        } else {
            Log.w("AlipaySdk", text);
        }
    }
}
