// Stand-in for TVKDownloadProxy of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

public class TVKDownloadProxy {
    private static com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener mDownloadListener;
    public static int getCkeyVer() { return 0; }
    public static com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener getDownloadListener() { return mDownloadListener; }
    public static void initDownload() {}
    public static boolean isInit() { return false; }
    public static boolean isP2PExist() { return false; }
    public static void saveServerConfig(java.lang.String a0) {}
    public static void setConfig() {}
    public static void setDownloadListener(com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener a0) { mDownloadListener = a0; }
    public static void setWifi(boolean a0) {}
}
