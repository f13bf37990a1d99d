// Stand-in for TVKLiveVideoInfo of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.cgilogic.live;

public class TVKLiveVideoInfo {
    public int getChannelId() { return 0; }
    public java.lang.Object getCurDefinition() { return null; }
    public java.lang.String getLiveVid() { return null; }
}
