/*
 * Requests and receives a WebRTC live stream. buildLiveCGIParams always reports in "spwebrtc"
 * whether the self player is available, and only when it is and the enable_live_format_webrtc
 * config is on does it ask for stream type 3 and add demuxer capabilities. isMatchFeature picks
 * this feature when the returned info carries stream type 3, and parseLiveCGIResponse stores the
 * RTC server and stop URLs. The strategies pin the player to self only with no proxy, and
 * isNeedDisableFeatureForRetry returns true.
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
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * WebRTC拉流功能
 */
public class TVKLiveWebrtcFeature extends TVKLivePlayerFeatureBase {

    /**
     * Keys this feature writes into the CGI request map.
     */
    public static final String REQ_KEY_SP_WEBRTC = "spwebrtc";
    public static final String REQ_KEY_STREAM = "stream";

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        // Self player only, matching the request side, which asks for stream 3 only when the self
        // player is available.
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST_NONE;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_WEBRTC;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        if (null == netVideoInfo) {
            return false;
        }

        // 视频流类型为webrtc时使用本featureHandler
        TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
        int streamType = liveVideoInfo.getStream();
        return (streamType == 3);
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo,
                                     @NonNull JSONObject rootObj) throws Exception {

        // optString returns "" for a missing key, so absent URLs are stored as empty strings, not
        // null.
        String rtcServerUrl = rootObj.optString("rtc_url");
        String rtcStopUrl = rootObj.optString("rtc_stop_url");

        //设置视频的信息
        liveVideoInfo.setRtcServerUrl(rtcServerUrl);
        liveVideoInfo.setRtcStopUrl(rtcStopUrl);
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request,
                                   TVKVodInfoListener infoListener, @NonNull Map<String, String> reqKVMap) {

        boolean selfPlayerAvailable = TVKCommParams.isSelfPlayerAvailable();
        // "spwebrtc" is sent on every request as "1" or "0", even when no WebRTC stream is
        // requested.
        reqKVMap.put(REQ_KEY_SP_WEBRTC, selfPlayerAvailable ? "1" : "0");
        // 支持拉取WebRTC流
        if (selfPlayerAvailable && TVKMediaPlayerConfig.PlayerConfig.enable_live_format_webrtc.getValue()) {
            // E.g. self player available with the config off gives only spwebrtc=1; with both true
            // it gives spwebrtc=1, stream=3 and the demuxer keys.
            reqKVMap.put(REQ_KEY_STREAM, String.valueOf(3));
            buildVideoDemuxerCapabilityWithRequestMap(reqKVMap);
        }
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
                                    @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    /**
     * 设置支持的解复用格式
     *
     * @param requestKVMap 请求参数
     */
    private void buildVideoDemuxerCapabilityWithRequestMap(@NonNull Map<String, String> requestKVMap) {
        // Delegates to the shared helper with the fixed value 8 and the same request map.
        TVKYSPPlayerFeatureUtils.buildVideoDemuxerCapabilityWithRequestMap(requestKVMap, 8);
    }
}
