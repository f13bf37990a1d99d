// Stand-in for PlayerManagerProxy of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logic;

public class PlayerManagerProxy {
    public PlayerManagerProxy(com.tencent.qqlive.tvkplayer.logic.TVKPlayerManager a0) { }
    protected PlayerManagerProxy() { }
    public static com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer getProxyInstance() { return null; }
}
