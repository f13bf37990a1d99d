// Stand-in for AdInitializer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.api;

public interface AdInitializer {
    void init();
}
