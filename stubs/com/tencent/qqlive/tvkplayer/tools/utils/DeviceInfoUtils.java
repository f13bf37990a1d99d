// Stand-in for DeviceInfoUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class DeviceInfoUtils {
    public static java.lang.String getAppPackageName() { return null; }
    public static java.lang.String getAppVersion(android.content.Context a0) { return null; }
    public static java.lang.String getAppVersionName(android.content.Context a0) { return null; }
    public static java.lang.Object getChipName() { return null; }
    public static java.lang.Object getCpuArch() { return null; }
    public static int getCpuArchType() { return 0; }
    public static java.lang.Object getCpuCoreCount() { return null; }
    public static int getCpuFrequency() { return 0; }
    public static int getCpuFrequency(java.lang.String a0) { return 0; }
    public static java.lang.String getCpuHardware() { return null; }
    public static int getCpuManufacturerId(java.lang.String a0) { return 0; }
    public static java.lang.String getCpuName() { return null; }
    public static java.lang.Object getDeviceManufacturer() { return null; }
    public static java.lang.String getDeviceModel() { return null; }
    public static java.lang.Object getGuid(android.content.Context a0) { return null; }
    public static java.lang.String getHardware() { return null; }
    public static int getHardwareIndex(java.lang.String a0) { return 0; }
    public static int getHardwareType(java.lang.String a0) { return 0; }
    public static java.lang.Object getMarketId(android.content.Context a0) { return null; }
    public static int getMaxRefreshRate(android.content.Context a0) { return 0; }
    public static java.lang.Object getMcc(android.content.Context a0) { return null; }
    public static java.lang.Object getMnc(android.content.Context a0) { return null; }
    public static int getNetworkType(android.content.Context a0) { return 0; }
    public static java.lang.String getOsVersion() { return null; }
    public static java.lang.String getPackageName() { return null; }
    public static java.lang.Object getPlayerLevel() { return null; }
    public static int getRefreshRate(android.content.Context a0) { return 0; }
    public static int getScreenHeight(android.content.Context a0) { return 0; }
    public static int getScreenWidth(android.content.Context a0) { return 0; }
    public static java.lang.Object getWifiBssid(android.content.Context a0) { return null; }
    public static java.lang.Object getWifiSsid(android.content.Context a0) { return null; }
    public static boolean isMobileNetwork(android.content.Context a0) { return false; }
    public static boolean isNetworkAvailable(android.content.Context a0) { return false; }
    public static void updateNetworkInfo(android.content.Context a0) {}
    public static void updateNetworkStatus(android.content.Context a0) {}
}
