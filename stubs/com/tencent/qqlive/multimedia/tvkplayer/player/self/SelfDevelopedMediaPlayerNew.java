// Stand-in for SelfDevelopedMediaPlayerNew of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.self;

public class SelfDevelopedMediaPlayerNew {
    public SelfDevelopedMediaPlayerNew(android.content.Context a0) { }
    protected SelfDevelopedMediaPlayerNew() { }
}
