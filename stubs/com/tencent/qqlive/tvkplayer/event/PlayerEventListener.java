// Stand-in for PlayerEventListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.event;

public interface PlayerEventListener {
    com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdStartResult getController();
}
