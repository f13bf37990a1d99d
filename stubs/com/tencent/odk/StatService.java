// Stand-in for StatService of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class StatService {
    public static java.util.Properties getCommonKeyValueForKVEvent(java.lang.String a0) { return null; }
    public static void init(android.content.Context a0) {}
    public static void trackCustomKVEvent(android.content.Context a0, java.lang.String a1, java.util.Properties a2) {}
}
