// Stand-in for PlayerBaseInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.baseinfo;

public class PlayerBaseInfo {
    public static int compareVersion(java.lang.String a0, java.lang.String a1) {
        // Dotted versions compared part by part as numbers; a missing part counts as 0.
        String[] x = a0 == null ? new String[0] : a0.split("\\.");
        String[] y = a1 == null ? new String[0] : a1.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parsePart(x[i]) : 0;
            long q = i < y.length ? parsePart(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
    private static long parsePart(java.lang.String part) {
        try { return Long.parseLong(part.trim()); } catch (NumberFormatException e) { return 0; }
    }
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
