// Stand-in for TVKLog of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class TVKLog {
    public static void e(java.lang.String a0, java.lang.String a1) {}
    public static void error(java.lang.String a0, java.io.IOException a1, java.lang.String a2) {}
    public static void error(java.lang.String a0, java.lang.Exception a1) {}
    public static void error(java.lang.String a0, java.lang.Exception a1, java.lang.String a2) {}
    public static void error(java.lang.String a0, java.lang.String a1) {}
    public static void error(java.lang.String a0, java.net.MalformedURLException a1) {}
    public static void error(java.lang.String a0, java.net.UnknownHostException a1) {}
    public static void i(java.lang.String a0, java.lang.String a1) {}
    public static void info(java.lang.String a0, java.lang.String a1) {}
    public static void printException(java.lang.String a0, java.io.IOException a1) {}
    public static void printException(java.lang.String a0, java.lang.Exception a1) {}
    public static void printException(java.lang.String a0, org.json.JSONException a1) {}
    public static void w(java.lang.String a0, java.lang.String a1) {}
    public static void warn(java.lang.String a0, java.lang.String a1) {}
}
