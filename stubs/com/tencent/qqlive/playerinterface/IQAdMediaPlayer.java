// Stand-in for IQAdMediaPlayer of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public interface IQAdMediaPlayer {
}
