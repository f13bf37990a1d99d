// Stand-in for TVKPlayerFeatureUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

public class TVKPlayerFeatureUtils {
    public static com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.VideoDecoderStrategy getConfigDecoder(java.lang.Integer a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy getConfigPlayer(java.lang.Integer a0) { return null; }
}
