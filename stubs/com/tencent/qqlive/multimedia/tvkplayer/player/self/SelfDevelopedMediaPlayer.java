// Stand-in for SelfDevelopedMediaPlayer of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.self;

public class SelfDevelopedMediaPlayer {
    public SelfDevelopedMediaPlayer(android.content.Context a0) { }
    protected SelfDevelopedMediaPlayer() { }
}
