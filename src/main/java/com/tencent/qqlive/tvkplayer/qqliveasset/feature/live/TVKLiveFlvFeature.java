/*
 * Handles live FLV streams from request to player choice. buildLiveCGIParams reports FLV and FLV
 * audio-only support, and when the self player is available it also adds demuxer capability 4.
 * parseLiveCGIResponse stores expect_delay, and processOnCGISuccess records in mCurrentAudioOnly
 * whether the current definition is audio only. getProxyStrategy reads that flag, so its answer
 * follows the last successful CGI until reset() clears it. The feature matches stream value 1 and
 * then forces the self player with FLV player and decoder priority.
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
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播flv Feature
 */
public class TVKLiveFlvFeature extends TVKLivePlayerFeatureBase {

    public static final String REQ_KEY_SPFLV = "spflv";

    public static final String REQ_KEY_SPFLV_AUDIO = "spflvaudio";

    // 当前播放的清晰度是否是纯音频
    public boolean mCurrentAudioOnly;

    private void buildVideoDemuxerFlvCapabilityWithRequestMap(@NonNull Map<String, String> reqParamMap) {
        TVKYSPPlayerFeatureUtils.buildVideoDemuxerCapabilityWithRequestMap(reqParamMap, 4);
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest reqParam, TVKVodInfoListener videoInfoListener,
            @NonNull Map<String, String> reqParamMap) {

        // Both flags are always written, as "1" or "0". FLV audio needs the self player as well as
        // enable_live_flv_audio; for example, with the self player available and the switch off,
        // the request sends spflv=1 and spflvaudio=0.
        boolean isSpFlv = TVKCommParams.isSelfPlayerAvailable();
        // 是否支持 FLV 纯音频
        boolean isFlvSupportAudio = isSpFlv && TVKMediaPlayerConfig.PlayerConfig.enable_live_flv_audio.getValue();

        reqParamMap.put(REQ_KEY_SPFLV, isSpFlv ? "1" : "0");
        reqParamMap.put(REQ_KEY_SPFLV_AUDIO, isFlvSupportAudio ? "1" : "0");
        // Demuxer capability is added only when spflv is sent as "1".
        if (isSpFlv) {
            buildVideoDemuxerFlvCapabilityWithRequestMap(reqParamMap);
        }
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject)
            throws Exception {
        // expect_delay is read with 0 as the fallback.
        liveVideoInfo.setExpectDelaySec(JsonUtils.getInt(jsonObject, "expect_delay", 0));
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
            @NonNull TVKPlayerRuntimeParam runtimeParam) {
        // If the net video info or its current definition is null, the flag keeps its previous
        // value instead of going back to false.
        if (runtimeParam.getNetVideoInfo() != null && runtimeParam.getNetVideoInfo().getCurDefinition() != null) {
            mCurrentAudioOnly = runtimeParam.getNetVideoInfo().getCurDefinition().isAudioOnly();
        }
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        if (netVideoInfo == null) {
            return false;
        }
        // The argument must be a TVKLiveVideoInfo, or the cast throws ClassCastException. Only
        // stream value 1 matches.
        return ((TVKLiveVideoInfo) netVideoInfo).getStream() == 1;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        // The config switch is checked first, so with live_flv_use_proxy off the result is
        // MUST_NONE whatever the audio flag says. With the switch on, an audio-only definition
        // still gets MUST_NONE, and only a definition that is not audio only gets AUTO.
        if (!TVKMediaPlayerConfig.PlayerConfig.live_flv_use_proxy.getValue()) {
            return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST_NONE;
        }
        if (mCurrentAudioOnly) {
            return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST_NONE;
        }
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_FLV;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the flag means that, with live_flv_use_proxy on, the proxy strategy is AUTO
        // until processOnCGISuccess sets the flag again.
        mCurrentAudioOnly = false;
    }
}
