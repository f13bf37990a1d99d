// Stand-in for RequestState of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class RequestState {
    public static final com.tencent.qqlive.tvkplayer.vinfo.vod.RequestState STATE_CANCELED = null;
    public static final com.tencent.qqlive.tvkplayer.vinfo.vod.RequestState STATE_IDLE = null;
    public static final com.tencent.qqlive.tvkplayer.vinfo.vod.RequestState STATE_RUNNING = null;
}
