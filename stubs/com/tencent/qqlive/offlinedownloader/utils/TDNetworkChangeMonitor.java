// Stand-in for TDNetworkChangeMonitor of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDNetworkChangeMonitor {
    public static java.lang.Object getInstance() { return null; }
    public static long getNetworkStatus() { return 0; }
    public static class OnNetStatusChangeListener {
        public void onStatusChanged(int a0, int a1, int a2, int a3) {}
    }
}
