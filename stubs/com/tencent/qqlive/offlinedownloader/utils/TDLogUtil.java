// Stand-in for TDLogUtil of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDLogUtil {
    public static void d(java.lang.String a0, java.lang.String a1) {}
    public static void e(java.lang.String a0, android.os.RemoteException a1) {}
    public static void e(java.lang.String a0, android.os.RemoteException a1, java.lang.String a2) {}
    public static void e(java.lang.String a0, java.lang.Exception a1) {}
    public static void e(java.lang.String a0, java.lang.Exception a1, java.lang.String a2) {}
    public static void e(java.lang.String a0, java.lang.InterruptedException a1, java.lang.String a2) {}
    public static void e(java.lang.String a0, java.lang.NoSuchMethodException a1) {}
    public static void e(java.lang.String a0, java.lang.NumberFormatException a1) {}
    public static void e(java.lang.String a0, java.lang.String a1) {}
    public static void e(java.lang.String a0, java.lang.Throwable a1) {}
    public static void e(java.lang.String a0, java.lang.Throwable a1, java.lang.String a2) {}
    public static void e(java.lang.String a0, java.lang.reflect.InvocationTargetException a1, java.lang.String a2) {}
    public static void i(java.lang.String a0, java.lang.String a1) {}
    public static void setDebugEnable(boolean a0) {}
    public static void setOnLogListener(com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine.OnLogListener a0) {}
    public static void w(java.lang.String a0, java.lang.String a1) {}
}
