// Stand-in for ITVKLivePlayerFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.api;

public interface ITVKLivePlayerFeature {
    void reset();
    void setEnable(boolean a0);
    void updateTVKContext(com.tencent.qqlive.tvkplayer.context.PlayerContext a0);
}
