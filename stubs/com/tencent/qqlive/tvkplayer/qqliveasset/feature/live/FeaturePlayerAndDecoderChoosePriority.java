// Stand-in for FeaturePlayerAndDecoderChoosePriority of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

public class FeaturePlayerAndDecoderChoosePriority {
    public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.live.FeaturePlayerAndDecoderChoosePriority PLAYER_AND_DECODER_CHOOSE_DEFAULT = null;
}
