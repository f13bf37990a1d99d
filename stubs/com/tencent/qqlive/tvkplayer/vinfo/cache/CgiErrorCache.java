// Stand-in for CgiErrorCache of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.cache;

public class CgiErrorCache {
    public static final java.lang.Object errorExtra = null;
    public static final java.lang.Object errorText = null;
    public static final java.lang.Object errorTime = null;
}
