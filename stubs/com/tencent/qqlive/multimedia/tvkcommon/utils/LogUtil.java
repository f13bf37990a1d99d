// Stand-in for LogUtil of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.utils;

public class LogUtil {
    public static void error(java.lang.String a0, java.lang.String a1) {}
    public static void exception(java.lang.String a0, android.net.ParseException a1) {}
    public static void exception(java.lang.String a0, java.lang.Throwable a1) {}
    public static void exception(java.lang.String a0, org.json.JSONException a1) {}
    public static void info(java.lang.String a0, java.lang.String a1) {}
    public static void warn(java.lang.String a0, java.lang.String a1) {}
}
