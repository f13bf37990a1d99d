// Stand-in for BeaconLogger of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.util;

public class BeaconLogger {
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) {}
    public static void error(java.lang.String a0) {}
    public static void logThrowable(java.lang.Exception a0) {}
    public static void logThrowable(java.lang.Throwable a0) {}
}
