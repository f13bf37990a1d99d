// Stand-in for IQAdPlayerView of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class IQAdPlayerView {
    public boolean getRender() { return false; }
    public boolean isPlayerViewReady() { return false; }
}
