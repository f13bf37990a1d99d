// Stand-in for PlayerContext of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.context;

public class PlayerContext extends com.tencent.qqlive.tvkplayer.context.PlayerContext2 implements com.tencent.qqlive.tvkplayer.vinfo.api.OfflineCacheProvider {
    public PlayerContext(android.content.Context a0) { }
    protected PlayerContext() { }
    public java.lang.String getOfflineCache(java.lang.String a0, java.lang.String a1) { return null; }
    public long getRecordDurationMs(java.lang.String a0, java.lang.String a1) { return 0; }
    public void refresh() {}
}
