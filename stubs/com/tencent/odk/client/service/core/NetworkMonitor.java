// Stand-in for NetworkMonitor of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class NetworkMonitor {
    public static com.tencent.odk.client.service.core.NetworkMonitor getInstance(android.content.Context a0) { return null; }
    public static boolean isConnected() { return false; }
    public boolean isMobile() { return false; }
    public boolean isNetworkAvailable() { return false; }
    public boolean isWifi() { return false; }
    public void setListener(java.lang.Runnable a0) {}
}
