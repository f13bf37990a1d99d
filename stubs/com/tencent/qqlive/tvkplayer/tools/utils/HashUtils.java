// Stand-in for HashUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class HashUtils {
    public static java.lang.Object hash(java.lang.String a0) { return null; }
}
