// Stand-in for StatConfig of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class StatConfig {
    private static java.lang.String mAppVersion;
    private static java.lang.String mBossReportUrl;
    private static boolean mEnableAutoStatActivity;
    private static int mMaxReportEventLength;
    private static java.lang.Object mStatReportUrl;
    public static java.lang.String getAppVersion() { return mAppVersion; }
    public static long getBatchSendCycle() { return 0L; }
    public static java.lang.String getBossReportUrl() { return mBossReportUrl; }
    private static java.util.concurrent.ScheduledExecutorService sGetCheckOperatorExecutor;
    public static synchronized java.util.concurrent.ScheduledExecutorService getCheckOperatorExecutor() { if (sGetCheckOperatorExecutor == null) { sGetCheckOperatorExecutor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(); } return sGetCheckOperatorExecutor; }
    private static java.util.concurrent.ExecutorService sGetDbOperatorThreadPool;
    public static synchronized java.util.concurrent.ExecutorService getDbOperatorThreadPool() { if (sGetDbOperatorThreadPool == null) { sGetDbOperatorThreadPool = java.util.concurrent.Executors.newSingleThreadExecutor(); } return sGetDbOperatorThreadPool; }
    public static java.lang.Object getInstallchannel(android.content.Context a0) { return null; }
    public static java.lang.Object getLaunchType() { return null; }
    public static int getMaxBatchReportCount() { return 0; }
    public static int getMaxReportEventLength() { return mMaxReportEventLength; }
    public static java.lang.String getMid(android.app.Application a0) { return null; }
    public static com.tencent.odk.OdkStatReportStrategy getReportStrategy(android.content.Context a0) { return null; }
    private static java.util.concurrent.ExecutorService sGetSendDataThreadPool;
    public static synchronized java.util.concurrent.ExecutorService getSendDataThreadPool() { if (sGetSendDataThreadPool == null) { sGetSendDataThreadPool = java.util.concurrent.Executors.newSingleThreadExecutor(); } return sGetSendDataThreadPool; }
    public static int getSendThreadPoolSize() { return 0; }
    public static java.lang.Object getStatReportUrl() { return mStatReportUrl; }
    public static long getStatisticsCycle() { return 0L; }
    public static int getStatisticsScale() { return 0; }
    public static boolean isAutoExceptionCaught() { return false; }
    public static void isDebugEnable() {}
    public static boolean isEnableAutoStatActivity() { return mEnableAutoStatActivity; }
    public static boolean isEnableStatisticsEventReport() { return false; }
    public static void setAppKey(java.lang.String a0) {}
    public static void setAppVersion(java.lang.String a0) { mAppVersion = a0; }
    public static void setBossReportUrl(java.lang.String a0) { mBossReportUrl = a0; }
    public static void setCustomUserId(android.content.Context a0, java.lang.String a1) {}
    public static void setDebugEnable(boolean a0) {}
    public static void setEnableAutoStatActivity(boolean a0) { mEnableAutoStatActivity = a0; }
    public static void setInstallChannel(java.lang.String a0) {}
    public static void setMaxReportEventLength(int a0) { mMaxReportEventLength = a0; }
    public static void setMaxStoreEventCount(int a0) {}
    public static void setSessionTimoutMillis(int a0) {}
    public static void setStatReportUrl(java.lang.String a0) { mStatReportUrl = a0; }
    public static void setSynConfigUrl(java.lang.String a0) {}
}
