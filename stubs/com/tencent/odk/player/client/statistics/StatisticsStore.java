// Stand-in for StatisticsStore of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.statistics;

/**
 * The counters here are fixed: the add methods and applyResult store nothing, and every getter
 * gives 0 or null whatever was added before.
 */
public class StatisticsStore {
    public StatisticsStore(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
    protected StatisticsStore() { }
    public static void addBatchCount(int a0) {}
    public static void addLost(int a0) {}
    public static void addLostByDb(int a0) {}
    public static void addLostByServer(int a0) {}
    public static void addRealtimeCount(int a0) {}
    public static void addReject(int a0) {}
    public static void addSent(int a0) {}
    public void applyResult(java.lang.String a0, int a1, boolean a2) {}
    public int getBatchUploadCount() { return 0; }
    public int getConnectedCount() { return 0; }
    public int getDisconnectedCount() { return 0; }
    public java.lang.Object getLocalCount() { return null; }
    public int getLostByDbCount() { return 0; }
    public int getLostByServerCount() { return 0; }
    public java.lang.String getName() { return null; }
    public java.lang.Object getNextInitDate() { return null; }
    public java.lang.Object getNextInitLocalCount() { return null; }
    public java.lang.String getOpDate() { return null; }
    public int getRealtimeUploadCount() { return 0; }
    public int getRejectCount() { return 0; }
    public java.lang.Object isDbRebuild() { return null; }
}
