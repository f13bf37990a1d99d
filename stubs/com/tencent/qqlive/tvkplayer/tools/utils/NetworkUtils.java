// Stand-in for NetworkUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class NetworkUtils {
    public static java.lang.Object getInstallChannel(android.content.Context a0) { return null; }
    public static int getNetworkType(android.content.Context a0) { return 0; }
    public static java.lang.String getUin() { return null; }
    public static boolean isNetworkAvailable(android.content.Context a0) { return false; }
}
