// Stand-in for LiveVideoInfoProviderImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.live;

public class LiveVideoInfoProviderImpl {
    public LiveVideoInfoProviderImpl(android.os.Looper a0) { }
    protected LiveVideoInfoProviderImpl() { }
}
