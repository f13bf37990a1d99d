// Stand-in for DeviceUtils of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.utils;

public class DeviceUtils {
    public static java.lang.Object getDeviceId(java.lang.Object a0) { return null; }
    public static int getNetworkType(java.lang.Object a0) { return 0; }
    public static boolean isMobileNetwork(java.lang.Object a0) { return false; }
    public static boolean isNetworkAvailable(java.lang.Object a0) { return false; }
}
