// Stand-in for ContextInfo of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.repository;

/**
 * Every getter except getSdkInt gives a fixed null or 0 here instead of a reading of the device or
 * app, and init keeps nothing, so any report built from these fields carries empty values.
 */
public class ContextInfo {
    public static java.lang.String getAbi() { return null; }
    public static java.lang.String getApn(android.content.Context a0) { return null; }
    public static java.lang.String getAppId(android.content.Context a0) { return null; }
    public static java.lang.String getAppSignature(android.content.Context a0) { return null; }
    public static java.lang.String getAppVersion(android.content.Context a0) { return null; }
    public static java.lang.String getCarrierName(android.content.Context a0) { return null; }
    public static java.lang.String getChannel(android.content.Context a0) { return null; }
    public static java.lang.String getCpu(android.content.Context a0) { return null; }
    public static java.lang.String getDpi(android.content.Context a0) { return null; }
    public static java.lang.String getFingerprint() { return null; }
    public static java.lang.String getImei(android.content.Context a0) { return null; }
    public static long getJailbroken(android.content.Context a0) { return 0; }
    public static java.lang.String getKeySuffix(android.content.Context a0) { return null; }
    public static java.lang.String getLanguage(android.content.Context a0) { return null; }
    public static java.lang.String getLaunchChannel(android.content.Context a0) { return null; }
    public static java.lang.String getMachineCode(android.content.Context a0) { return null; }
    public static java.lang.String getManufacturer(android.content.Context a0) { return null; }
    public static java.lang.String getModel(android.content.Context a0) { return null; }
    public static java.lang.String getOperator(android.content.Context a0) { return null; }
    public static java.lang.String getOsDisplay() { return null; }
    public static java.lang.String getOsName() { return null; }
    public static long getOsType(android.content.Context a0) { return 0; }
    public static java.lang.Object getOsVersion() { return null; }
    public static java.lang.Object getOsVersionCode() { return null; }
    public static java.lang.String getPrefix(java.lang.Object a0) { return null; }
    public static java.lang.String getProcessName(android.content.Context a0) { return null; }
    public static java.lang.String getProduct() { return null; }
    public static java.lang.String getRam(android.content.Context a0) { return null; }
    public static java.lang.String getRom() { return null; }
    public static java.lang.String getRomVersion(android.content.Context a0) { return null; }
    public static java.lang.String getScreenResolution(android.content.Context a0) { return null; }
    public static java.lang.String getSdCard(android.content.Context a0) { return null; }
    public static int getSdkInt() { return android.os.Build.VERSION.SDK_INT; }
    public static java.lang.String getSdkVersion(android.content.Context a0) { return null; }
    public static java.lang.String getSecondaryAbi() { return null; }
    public static java.lang.String getSensor(android.content.Context a0) { return null; }
    public static java.lang.String getTags() { return null; }
    public static long getTerminalType(android.content.Context a0) { return 0; }
    public static java.lang.String getTimeZone(android.content.Context a0) { return null; }
    public static java.lang.String getWifi(android.content.Context a0) { return null; }
    public static java.lang.String getWifiList(android.content.Context a0) { return null; }
    public static void init(java.lang.Object a0) {}
}
