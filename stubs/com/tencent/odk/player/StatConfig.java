// Stand-in for StatConfig of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player;

public class StatConfig {
    private static java.lang.Object mBossReportUrl;
    private static int mMaxBatchReportCount;
    private static java.lang.Object mStatReportUrl;
    public static java.lang.Object getBossReportUrl() { return mBossReportUrl; }
    private static java.util.concurrent.ScheduledExecutorService sGetCheckOperatorExecutor;
    public static synchronized java.util.concurrent.ScheduledExecutorService getCheckOperatorExecutor() { if (sGetCheckOperatorExecutor == null) { sGetCheckOperatorExecutor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(); } return sGetCheckOperatorExecutor; }
    private static java.util.concurrent.ExecutorService sGetDbOperatorThreadPool;
    public static synchronized java.util.concurrent.ExecutorService getDbOperatorThreadPool() { if (sGetDbOperatorThreadPool == null) { sGetDbOperatorThreadPool = java.util.concurrent.Executors.newSingleThreadExecutor(); } return sGetDbOperatorThreadPool; }
    public static int getMaxBatchReportCount() { return mMaxBatchReportCount; }
    private static java.util.concurrent.ExecutorService sGetSendDataThreadPool;
    public static synchronized java.util.concurrent.ExecutorService getSendDataThreadPool() { if (sGetSendDataThreadPool == null) { sGetSendDataThreadPool = java.util.concurrent.Executors.newSingleThreadExecutor(); } return sGetSendDataThreadPool; }
    public static java.lang.Object getStatReportUrl() { return mStatReportUrl; }
    public static void isDebugEnable() {}
    public static void setBossReportHost(java.lang.String a0) {}
    public static void setBossReportUrl(java.lang.String a0) { mBossReportUrl = a0; }
    public static void setCustomUserId(android.content.Context a0, java.lang.String a1) {}
    public static void setDebugEnable(boolean a0) {}
    public static void setEnbleHttps(boolean a0) {}
    public static void setInstallChannel(java.lang.String a0) {}
    public static void setMaxBatchReportCount(int a0) { mMaxBatchReportCount = a0; }
    public static void setMaxSendRetryCount(int a0) {}
    public static void setMaxStoreEventCount(int a0) {}
    public static void setStatReportHost(java.lang.String a0) {}
    public static void setStatReportUrl(java.lang.String a0) { mStatReportUrl = a0; }
}
