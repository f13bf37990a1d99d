// Stand-in for CgiErrorConverter of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.common;

public class CgiErrorConverter {
    public static com.tencent.qqlive.tvkplayer.vinfo.vod.CgiError fromThrowable(java.lang.Throwable a0) { return null; }
}
