// Stand-in for SystemMediaPlayerNew of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.system;

public class SystemMediaPlayerNew {
    public SystemMediaPlayerNew(android.content.Context a0) { }
    protected SystemMediaPlayerNew() { }
}
