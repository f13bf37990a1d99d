// Stand-in for PlayerBaseInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.baseinfo;

public class PlayerBaseInfo {
    public static boolean compareVersion(java.lang.String a0, java.lang.String a1) { return false; }
    public static java.lang.String getAppId() { return null; }
    public static java.lang.String getAppVersion() { return null; }
    public static java.lang.Object getBizId() { return null; }
    public static java.lang.CharSequence getBizType() { return null; }
    public static int getIdSuffix() { return 0; }
    public static java.lang.String getPlatform() { return null; }
    public static java.lang.String getPlayerChannelId() { return null; }
    public static java.lang.String getPlayerVersion() { return null; }
    public static java.lang.Object getSdkInfo() { return null; }
    public static java.lang.String getSdkVersion() { return null; }
    public static java.lang.String getSdtfrom() { return null; }
    public static boolean isHostApp() { return false; }
    public static boolean isInternalApp() { return false; }
}
