// Stand-in for TVKError of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKError {
    public java.lang.String getFullErrorCode() { return null; }
}
