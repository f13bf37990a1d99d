// Stand-in for TVKFeatureParamGroup of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

public class TVKFeatureParamGroup extends com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener {
}
