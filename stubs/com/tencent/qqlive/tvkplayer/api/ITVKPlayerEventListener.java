// Stand-in for ITVKPlayerEventListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKPlayerEventListener {
    default void onPlayerEvent(ITVKMediaPlayer mediaPlayer, PlayerEvent playerEvent, EventParams eventParams) {}
    public static class EventParams {
        public long eventTime;
        public String flowId;
        public long currentPosMs;
        public java.util.Map<String, Object> extraParam;
    }
    public static class PlayerEvent {
    }
}
