// Stand-in for TVKPlayerState of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.state;

public class TVKPlayerState {
    public java.lang.String state() { return null; }
}
