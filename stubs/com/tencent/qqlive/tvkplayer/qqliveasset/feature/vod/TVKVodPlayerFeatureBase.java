// Stand-in for TVKVodPlayerFeatureBase of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

public class TVKVodPlayerFeatureBase {
    public void buildVodCGIParams(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a1, java.util.Map<java.lang.String, java.lang.String> a2) {}
    public com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.ProxyStrategy getProxyStrategy() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() { return null; }
    public boolean isMatchFeature(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a0) { return false; }
    public boolean isNeedDisableFeatureForRetry() { return false; }
    public boolean isSupportVideoPostProcess() { return false; }
    public void parseVodCGIResponse(com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a0, org.w3c.dom.Node a1) {}
    public void processOnCGISuccess(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam a0, com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam a1) {}
}
