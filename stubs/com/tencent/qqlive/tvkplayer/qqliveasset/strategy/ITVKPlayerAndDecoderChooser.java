// Stand-in for ITVKPlayerAndDecoderChooser of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public class ITVKPlayerAndDecoderChooser {
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy choosePlayerStrategy() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.VideoDecoderStrategy chooseVideoDecoderStrategy(com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy a0) { return null; }
}
