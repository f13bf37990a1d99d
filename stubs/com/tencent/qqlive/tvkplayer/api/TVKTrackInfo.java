// Stand-in for TVKTrackInfo of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKTrackInfo {
    public boolean getTrackType() { return false; }
    public void setSelected(boolean a0) {}
}
