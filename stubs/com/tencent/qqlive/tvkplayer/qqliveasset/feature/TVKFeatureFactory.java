// Stand-in for TVKFeatureFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

public class TVKFeatureFactory {
    public static com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureParamGroup createFeatureParamGroup(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam a0, com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam a1) { return null; }
    public static java.util.Collection<? extends com.tencent.qqlive.tvkplayer.vinfo.api.feature.VodFeature> createVodFeatureListForOfflineDownload() { return null; }
}
