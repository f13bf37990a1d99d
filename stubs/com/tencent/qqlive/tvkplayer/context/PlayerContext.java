// Stand-in for PlayerContext of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.context;

public class PlayerContext extends com.tencent.qqlive.tvkplayer.context.PlayerContext2 {
    public PlayerContext(android.content.Context a0) { }
    protected PlayerContext() { }
    public void refresh() {}
}
