// Stand-in for ITVKPlayerFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.api;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;

public interface ITVKPlayerFeature {
    enum FeaturePlayerAndDecoderChoosePriority {
        PLAYER_AND_DECODER_CHOOSE_DEFAULT, PLAYER_AND_DECODER_CHOOSE_AVS3, PLAYER_AND_DECODER_CHOOSE_AVS3_AUDIO,
        PLAYER_AND_DECODER_CHOOSE_CUVA_HDR, PLAYER_AND_DECODER_CHOOSE_DOLBY_AUDIO, PLAYER_AND_DECODER_CHOOSE_DOLBY_VISION,
        PLAYER_AND_DECODER_CHOOSE_FLV, PLAYER_AND_DECODER_CHOOSE_HDR10, PLAYER_AND_DECODER_CHOOSE_HEVC,
        PLAYER_AND_DECODER_CHOOSE_SELF_CHINA_DRM, PLAYER_AND_DECODER_CHOOSE_WIDEVINE_DRM
    }
    enum FeatureRetryPriority {
        RETRY_NONE, RETRY_AVS3, RETRY_AVS3_AUDIO, RETRY_CHACHA20_DRM, RETRY_CUVA_HDR, RETRY_DOLBY_AUDIO,
        RETRY_DOLBY_VISION, RETRY_HDR10, RETRY_HEVC, RETRY_SELF_CHINA_DRM, RETRY_WEBRTC, RETRY_WIDEVINE_DRM
    }

    void updateTVKContext(PlayerContext tvkContext);
    void setEnable(boolean value);
    void reset();
    boolean isMatchFeature(TVKNetVideoInfo netVideoInfo);
    void processOnCGISuccess(TVKPlayerInputParam inputParam, TVKPlayerRuntimeParam runtimeParam);
    TVKStrategyEnum.ProxyStrategy getProxyStrategy();
    TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy();
    TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy();
    FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority();
    FeatureRetryPriority getRetryPriority();
    boolean isNeedDisableFeatureForRetry();
    boolean isSupportVideoPostProcess();
}
