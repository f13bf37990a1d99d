/*
 * Adds the baseline capabilities every request built by this feature carries: video codec 1, audio
 * codec 1, demuxer 2, dynamic range 1 and spdrm 0. Each is written into the same requestMap that
 * the other live features extend. It never matches a stream, since isMatchFeature returns false.
 * Its strategy getters report the defaults: automatic player, decoder and proxy, no retry
 * priority, no disabling on retry, and post-processing allowed.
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
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveYspPlayerBaseCapabilityFeature extends  TVKLivePlayerFeatureBase {

    /**
     * Writes all five values unconditionally, with no config switch or device check. It uses the
     * same shared helpers that the audio and HDR features call with 16, 6, 4 or 2.
     */
    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener listener, @NonNull Map<String, String> requestMap) {
        // H264
        buildVideoCodeH264CapabilityWithRequestMap(requestMap);
        // AAC
        buildAudioCodeAACCapabilityWithRequestMap(requestMap);
        // HLS
        buildVideoDemuxerHlsCapabilityWithRequestMap(requestMap);
        // SDR
        buildVideoSDRCapabilityWithRequestMap(requestMap);
        // DRM
        buildVideoDrmCapabilityWithRequestMap(requestMap);
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonRoot) throws Exception {

    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam params) {

    }

    /**
     * Returns false for every input, including null, so the baseline never counts as a matched
     * feature.
     */
    @Override
    public boolean isMatchFeature(TVKNetVideoInfo tvkNetVideoInfo) {
        return false;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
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
        // False, unlike the AV3A, Dolby, HDR10 and HDR Vivid features, which each return true.
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    /**
     * 设置VideoCodec
     */
    private void buildVideoCodeH264CapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // Video codec value 1; none of the other live features here passes a video codec value.
        TVKYSPPlayerFeatureUtils.buildVideoCodeCapabilityWithRequestMap(requestMap,1);
    }
    /**
     * 设置AudioCodec
     */
    private void buildAudioCodeAACCapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // Audio codec 1; the AV3A and Dolby features call the same helper with 16 and 6.
        TVKYSPPlayerFeatureUtils.buildAudioCodeCapabilityWithRequestMap(requestMap,1);
    }
    /**
     * 设置VideoDemuxer
     */
    private void buildVideoDemuxerHlsCapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // Demuxer value 2 is written only here among these features.
        TVKYSPPlayerFeatureUtils.buildVideoDemuxerCapabilityWithRequestMap(requestMap,2);
    }
    /**
     * 设置DynamicRange
     */
    private void buildVideoSDRCapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // Dynamic range 1; the HDR10 and HDR Vivid features call the same helper with 2 and 4.
        TVKYSPPlayerFeatureUtils.buildVideoDynamicRangeCapabilityWithRequestMap(requestMap,1);
    }
    /**
     * 设置DRM
     */
    private void buildVideoDrmCapabilityWithRequestMap(@NonNull Map<String, String> requestMap){
        // spdrm is written directly with 0 through addReqCapability rather than through a
        // TVKYSPPlayerFeatureUtils helper.
        addReqCapability(requestMap, "spdrm", 0);
    }
}
