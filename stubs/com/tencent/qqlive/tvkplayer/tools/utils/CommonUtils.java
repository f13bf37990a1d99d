// Stand-in for CommonUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class CommonUtils {
    public static int compareVersion(java.lang.String a0, java.lang.String a1) { return 0; }
    public static byte[] decompressGzip(java.lang.Object a0) { return null; }
    public static void deleteDir(java.io.File a0) {}
    public static void deleteFile(java.io.File a0) {}
    public static java.lang.String findLibPath(java.lang.String a0, java.lang.String a1, java.io.File a2) { return null; }
    public static java.lang.String getFileMd5(java.io.File a0) { return null; }
    public static java.lang.String getIdFromUrl(java.lang.String a0) { return null; }
    public static java.lang.String hashString(java.lang.String a0) { return null; }
    public static boolean isDeviceInList(java.lang.String a0) { return false; }
    public static boolean isEmpty(java.lang.Integer a0) { return false; }
    public static boolean isExternalUrl(java.lang.Object a0) { return false; }
    public static boolean isForceRefresh() { return false; }
    public static boolean isLocalVid(java.lang.String a0) { return false; }
    public static boolean isManufacturerInList(java.lang.String a0) { return false; }
    public static boolean isSampled(java.lang.Boolean a0) { return false; }
    public static java.lang.String loadConfig(java.lang.String a0) { return null; }
    public static boolean moveFiles(java.io.File a0, java.io.File a1, java.lang.String a2) { return false; }
    public static int optInt(java.lang.String a0, int a1) { return 0; }
    public static boolean optParseBoolean(java.lang.String a0, boolean a1) { return false; }
    public static int optParseInt(java.lang.String a0, int a1) { return 0; }
    public static boolean parseBoolean(java.lang.String a0, boolean a1) { return false; }
    public static int parseInt(java.lang.String a0, int a1) { return 0; }
    public static int parseIntOrDefault(java.lang.String a0, int a1) { return 0; }
    public static long parseLong(java.lang.String a0, long a1) { return 0; }
    public static java.lang.String[] split(java.lang.String a0, java.lang.String a1) { return null; }
    public static void unzip(java.lang.String a0, java.lang.String a1) {}
    public static java.lang.Object urlToKey(java.lang.String a0) { return null; }
}
