// Stand-in for TVKVodInfoCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.feature;

public class TVKVodInfoCallback {
    public java.lang.Object getLiveFeatureList() { return null; }
    public java.lang.Object getVodFeatureList() { return null; }
}
