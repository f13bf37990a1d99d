// Stand-in for StatService of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player;

public class StatService {
    public static void reportException(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, int a3) {}
    public static void reportException(java.lang.Object a0, java.lang.String a1, java.lang.Throwable a2, int a3) {}
    public static void trackCustomKVEvent(android.content.Context a0, java.lang.String a1, java.util.Properties a2, com.tencent.odk.player.OdkStatReportedInfo a3) {}
}
