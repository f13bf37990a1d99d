// Stand-in for SystemMediaPlayer of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.system;

public class SystemMediaPlayer {
    public SystemMediaPlayer(android.content.Context a0, com.tencent.qqlive.multimedia.tvkplayer.player.RenderSurface a1) { }
    protected SystemMediaPlayer() { }
}
