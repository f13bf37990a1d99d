// Stand-in for PlayerContext2 of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.context;

public class PlayerContext2 {
    public android.content.Context getContext() { return null; }
    public java.lang.String getContextId() { return null; }
    public com.tencent.qqlive.tvkplayer.event.EventListener2 getEventListener() { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer getPlayer() { return null; }
    public java.lang.String getTaskId() { return null; }
}
