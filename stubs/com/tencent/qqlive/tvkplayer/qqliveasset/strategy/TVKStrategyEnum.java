// Stand-in for TVKStrategyEnum of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public class TVKStrategyEnum {
    public enum PlayerStrategy {
        PLAYER_STRATEGY_AUTO, PLAYER_STRATEGY_SELF_ONLY
    }
    public enum ProxyStrategy {
        PROXY_STRATEGY_AUTO, PROXY_STRATEGY_MUST, PROXY_STRATEGY_MUST_NONE
    }
    public enum VideoDecoderStrategy {
        VIDEO_DECODER_STRATEGY_AUTO, VIDEO_DECODER_STRATEGY_SOFT_FIRST, VIDEO_DECODER_STRATEGY_MEDIACODEC_FIRST,
        VIDEO_DECODER_STRATEGY_MEDIACODEC_ONLY, VIDEO_DECODER_STRATEGY_SOFT_ONLY
    }
}
