// Stand-in for AppInfoRepository of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.repository;

public class AppInfoRepository {
    public static java.lang.String getAlveRex(android.content.Context a0) { return null; }
    public static java.lang.String getAppKey(android.content.Context a0) { return null; }
    public static java.lang.String getAppVersion(android.content.Context a0) { return null; }
    public static java.lang.String getChannel(android.content.Context a0) { return null; }
    public static java.lang.String getCustomUserId(android.content.Context a0) { return null; }
    public static long getDataTimestamp(android.content.Context a0) { return 0; }
    public static long getIndex(android.content.Context a0) { return 0; }
    public static java.lang.String getMachineId(android.content.Context a0) { return null; }
    public static java.lang.Object getOmgBizId(android.content.Context a0) { return null; }
    public static java.lang.String getUserId(android.content.Context a0) { return null; }
    public static long getUserType(android.content.Context a0) { return 0; }
    public static void init(java.lang.Object a0) {}
}
