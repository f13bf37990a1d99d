// Stand-in for TVKPlayerFeatureGroup of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

public class TVKPlayerFeatureGroup extends com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback {
    public TVKPlayerFeatureGroup(java.util.ArrayList a0) { }
    protected TVKPlayerFeatureGroup() { }
}
