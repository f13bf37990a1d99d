// Stand-in for TVKSDKMgr of the player SDK, which is not served: hands out the stand-in player factory; no engine behind it.
package com.tencent.qqlive.tvkplayer.api;

public class TVKSDKMgr {
    private static final com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory sProxyFactory = new com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory();
    public static void clearAllVideoInfoCache() {}
    public static java.lang.Object getPlayerCoreVersion() { return null; }
    public static com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory getProxyFactory() { return sProxyFactory; }
    public static java.lang.String getSdkVersion() { return null; }
    public static java.lang.Object getValueByPlayerConfigKey(java.lang.String a0) { return null; }
    public static void initSdkConfig(java.lang.String a0) {}
    public static void initSdkWithGuid(android.app.Application a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public static void postEvent(int a0, int a1, int a2, java.lang.Object a3) {}
    public static void setDebugEnable(boolean a0) {}
    public static void setDeviceId(java.lang.String a0) {}
    public static void setGuid(java.lang.String a0) {}
    public static void setHttpDnsResolver(com.tencent.qqlive.tvkplayer.api.ITVKHttpDnsResolver a0) {}
    public static void setOnLogListener(com.tencent.qqlive.tvkplayer.api.ITVKLogListener a0) {}
    public static void setOnLogReportListener(com.tencent.qqlive.tvkplayer.api.ITVKLogReportListener a0) {}
    public static void setUpc(java.lang.String a0) {}
    public static void setUpcState(int a0) {}
    public static void setUrlEnviroment(int a0) {}
}
