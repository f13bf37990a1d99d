// Stand-in for LogUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.log;

public class LogUtils {
    public static void setEnable(boolean a0) {}
    public static void d(java.lang.String a0, java.lang.String a1) {}
    public static void e(java.lang.Exception a0) {}
    public static void e(java.lang.String a0, java.lang.String a1) {}
    public static void e(java.lang.String a0, java.lang.Throwable a1) {}
    public static void w(java.lang.String a0, java.lang.String a1) {}
}
