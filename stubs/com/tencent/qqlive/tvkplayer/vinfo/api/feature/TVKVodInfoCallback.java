// Stand-in for TVKVodInfoCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.feature;

public class TVKVodInfoCallback {
    public java.util.List<com.tencent.qqlive.tvkplayer.vinfo.api.feature.LiveCgiResponseListener> getLiveFeatureList() { return null; }
    public java.util.List<com.tencent.qqlive.tvkplayer.vinfo.api.feature.VodFeature2> getVodFeatureList() { return null; }
}
