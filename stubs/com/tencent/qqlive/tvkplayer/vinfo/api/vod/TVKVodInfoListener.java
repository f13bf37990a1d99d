// Stand-in for TVKVodInfoListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.api.vod;

public class TVKVodInfoListener {
    public com.tencent.qqlive.tvkplayer.qqliveasset.feature.param.TVKHdrFeatureParam getFeatureParamByClass(java.lang.Class a0) { return null; }
}
