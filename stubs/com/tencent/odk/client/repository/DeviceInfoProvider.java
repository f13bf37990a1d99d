// Stand-in for DeviceInfoProvider of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class DeviceInfoProvider {
    public static java.lang.String getAndroidId(android.content.Context a0) { return null; }
    public static java.lang.String getAppKey(android.content.Context a0) { return null; }
    public static java.lang.String getAppVersion(android.content.Context a0) { return null; }
    public static java.lang.String getChannel(android.content.Context a0) { return null; }
    public static java.lang.String getCuid(android.content.Context a0) { return null; }
    public static long getDataTimestamp(android.content.Context a0) { return 0; }
    public static java.lang.String getImei(android.content.Context a0) { return null; }
    public static long getIndex(android.content.Context a0) { return 0; }
    public static java.lang.String getMachineId(android.content.Context a0) { return null; }
    public static java.lang.Object getNetworkType(android.content.Context a0) { return null; }
    public static java.lang.Object getOperator(android.content.Context a0) { return null; }
    public static java.lang.String getQq(android.content.Context a0) { return null; }
    public static java.lang.String getUserId(android.content.Context a0) { return null; }
    public static long getUserType(android.content.Context a0) { return 0; }
    public static void setAccount(java.lang.String a0) {}
    public static void init(android.content.Context a0) {}
    public static java.lang.String getAlveRex(android.content.Context a0) { return null; }
    public static java.lang.String getOmgBizId(android.content.Context a0) { return null; }
}
