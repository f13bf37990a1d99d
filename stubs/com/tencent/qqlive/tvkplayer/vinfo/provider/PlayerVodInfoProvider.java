// Stand-in for PlayerVodInfoProvider of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.provider;

public class PlayerVodInfoProvider {
    public PlayerVodInfoProvider(android.os.Looper a0) { }
    protected PlayerVodInfoProvider() { }
}
