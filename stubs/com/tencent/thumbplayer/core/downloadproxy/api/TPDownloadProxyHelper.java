// Stand-in for TPDownloadProxyHelper of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.downloadproxy.api;

public class TPDownloadProxyHelper {
    public static java.lang.Object getNativeLibVersion() { return null; }
    public static void setNativeLibLoader(java.lang.Object a0) {}
    public static long verifyOfflineCacheSync(java.lang.String a0, boolean a1, java.lang.String a2, java.lang.String a3) { return 0; }
}
