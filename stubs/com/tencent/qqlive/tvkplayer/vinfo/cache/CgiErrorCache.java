// Stand-in for CgiErrorCache of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.cache;

public class CgiErrorCache {
    public static volatile java.lang.String errorExtra;
    public static volatile java.lang.String errorText;
    public static volatile long errorTime;
}
