// Stand-in for TvkBaseQuery of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.common;

public class TvkBaseQuery {
    public TvkBaseQuery(java.lang.String a0) { }
    protected TvkBaseQuery() { }
}
