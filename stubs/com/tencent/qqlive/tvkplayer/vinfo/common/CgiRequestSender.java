// Stand-in for CgiRequestSender of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.common;

public class CgiRequestSender {
    public static java.lang.Object getInstance() { return null; }
}
