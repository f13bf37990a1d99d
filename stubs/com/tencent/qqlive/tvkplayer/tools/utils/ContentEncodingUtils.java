// Stand-in for ContentEncodingUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class ContentEncodingUtils {
    public static boolean isGzipEncoded(java.lang.Object a0) { return false; }
    public static void onNetworkChange(android.content.Context a0) {}
}
