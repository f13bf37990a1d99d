// Stand-in for IQAdMediaPlayerCreator of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public interface IQAdMediaPlayerCreator {
    com.tencent.qqlive.playerinterface.IQAdMediaPlayer createMediaPlayer(android.content.Context a0, com.tencent.qqlive.playerinterface.IQAdPlayerView a1, android.os.Looper a2);
}
