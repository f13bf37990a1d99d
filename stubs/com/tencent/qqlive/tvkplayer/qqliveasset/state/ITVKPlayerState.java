// Stand-in for ITVKPlayerState of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.state;

public class ITVKPlayerState {
    public static final int STATE = 42001;
}
