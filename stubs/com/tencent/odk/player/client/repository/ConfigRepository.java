// Stand-in for ConfigRepository of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.repository;

public class ConfigRepository {
    public static java.lang.String getConfig(android.content.Context a0) { return null; }
    public static long getMaxEventLength() { return 0; }
    public static int getMaxStoreCount() { return 0; }
    public static int getSlowThreshold() { return 0; }
    public static void init(java.lang.Object a0) {}
    public static boolean isEnabled() { return false; }
}
