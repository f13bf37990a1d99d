// Stand-in for ITVKPlayerEventListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKPlayerEventListener {
    default void onPlayerEvent(ITVKMediaPlayer mediaPlayer, PlayerEvent playerEvent, EventParams eventParams) {}
    public static class EventParams {
    }
    public static class PlayerEvent {
    }
}
