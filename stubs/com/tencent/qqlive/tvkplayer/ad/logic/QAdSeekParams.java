// Stand-in for QAdSeekParams of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.logic;

public class QAdSeekParams {
    public QAdSeekParams(long a0, java.lang.Long a1) { }
    protected QAdSeekParams() { }
}
