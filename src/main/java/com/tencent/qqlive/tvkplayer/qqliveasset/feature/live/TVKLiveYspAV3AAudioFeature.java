/*
 * Advertises audio codec value 16 to the live CGI request and recognises responses that use it.
 * buildLiveCGIParams adds the capability only when the live_avs3_audio_enable switch is on and the
 * request passes isSupportAV3AAudio. parseLiveCGIResponse stores the "ht" flag and calls
 * AudioModelUtils.prepareModelFile when the chosen definition carries that codec. isMatchFeature
 * applies the same codec test to decide whether the remaining getters apply to a stream; those
 * getters pin the player to PLAYER_STRATEGY_SELF_ONLY and supply the AVS3 retry and choose
 * priorities.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.model.AudioModelUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveYspAV3AAudioFeature extends  TVKLivePlayerFeatureBase {

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener listener, @NonNull Map<String, String> requestMap) {
        // The config switch is checked first, so when it is off no capability is added, even on a
        // device that could play the codec.
        if (!TVKMediaPlayerConfig.PlayerConfig.live_avs3_audio_enable.getValue()) {
            return;
        }
        if(TVKYSPPlayerFeatureUtils.isSupportAV3AAudio(request)){
            TVKYSPPlayerFeatureUtils.buildAudioCodeCapabilityWithRequestMap(requestMap,16);
        }
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonRoot) throws Exception {
        // Returns early when the response yielded no current definition, leaving head tracking
        // unset and the model file unprepared.
        if (liveVideoInfo == null || liveVideoInfo.getCurDefinition() == null) {
            return;
        }
        // A response without "ht" stores 0.
        liveVideoInfo.setHeadTracking(jsonRoot.optInt("ht", 0));
        // Only a definition whose audio codec is 16 triggers model preparation; any other codec,
        // such as the baseline value 1, skips it.
        if (liveVideoInfo.getCurDefinition().getAudioCodec() == 16) {
            AudioModelUtils.prepareModelFile();
        }
    }
    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam params) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo tvkNetVideoInfo) {
        if (tvkNetVideoInfo == null || tvkNetVideoInfo.getCurDefinition() == null) {
            return false;
        }
        return tvkNetVideoInfo.getCurDefinition().getAudioCodec() == 16;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_AVS3_AUDIO;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_AVS3_AUDIO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }
}
