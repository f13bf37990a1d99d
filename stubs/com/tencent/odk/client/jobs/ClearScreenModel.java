// Stand-in for ClearScreenModel of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.jobs;

public class ClearScreenModel {
    public static void recordDeleteStat(android.content.Context a0, int a1, int a2, long a3) {}
    public static void recordRecoveryStat(android.content.Context a0, int a1, int a2, long a3) {}
}
