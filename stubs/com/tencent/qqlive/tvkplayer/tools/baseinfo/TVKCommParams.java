// Stand-in for TVKCommParams of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.baseinfo;

public class TVKCommParams {
    private static android.content.Context mApplicationContext;
    public static java.lang.String getAbUserId() { return null; }
    public static android.content.Context getApplicationContext() { return mApplicationContext; }
    public static java.lang.CharSequence getDeviceId() { return null; }
    public static java.util.Map<java.lang.String, java.lang.String> getFreeNetFlowRequestMap() { return null; }
    public static java.lang.Object getInternalStorageDirPath() { return null; }
    public static java.lang.String getOriginalUpc() { return null; }
    public static java.lang.String getQQ() { return null; }
    public static java.lang.String getQimei36() { return null; }
    public static java.lang.String getStaGuid() { return null; }
    public static boolean isDebug() { return false; }
    public static boolean isPreviewMode() { return false; }
    public static boolean isSelfPlayerAvailable() { return false; }
    public static void setApplicationContext(android.content.Context a0) { mApplicationContext = a0; }
    public static void setStaGuid(java.lang.Object a0, boolean a1) {}
}
