// Stand-in for TVKStrategyEnum of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public class TVKStrategyEnum {
    public static class PlayerStrategy {
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy PLAYER_STRATEGY_AUTO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy PLAYER_STRATEGY_SELF_ONLY = null;
    }
    public static class ProxyStrategy {
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.ProxyStrategy PROXY_STRATEGY_AUTO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.ProxyStrategy PROXY_STRATEGY_MUST = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.ProxyStrategy PROXY_STRATEGY_MUST_NONE = null;
    }
    public static class VideoDecoderStrategy {
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.VideoDecoderStrategy VIDEO_DECODER_STRATEGY_AUTO = null;
        public static final com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.VideoDecoderStrategy VIDEO_DECODER_STRATEGY_MEDIACODEC_ONLY = null;
    }
}
