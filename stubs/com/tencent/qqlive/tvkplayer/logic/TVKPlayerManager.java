// Stand-in for TVKPlayerManager of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.logic;

public class TVKPlayerManager {
    public TVKPlayerManager(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1, android.os.Looper a2) { }
    protected TVKPlayerManager() { }
}
