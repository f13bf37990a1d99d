/*
 * Requests and recognises the cntv ChinaDRM live variant. The live CGI request gets an spdrm
 * capability of 2 only when the feature is enabled, the config switch is on and the device reports
 * codec capability 4. Afterwards, isMatchFeature picks out videos whose DRM type is 2. Once
 * matched, the getters restrict player choice to PLAYER_STRATEGY_SELF_ONLY and give the China-DRM
 * player-and-decoder and retry priorities, while decoder and proxy choice stay automatic. Response
 * parsing and the CGI-success hook do nothing here.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播 cntv ChinaDRM 业务
 */

public class TVKYspLiveCntvChinaDrmFeature extends TVKLivePlayerFeatureBase {

    public static final String TAG = "TVKYspLiveCntvChinaDrmFeature";

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest videoInfoRequest,
                                   final TVKVodInfoListener listener,
                                   @NonNull Map<String, String> cgiParams) {
        // mEnable is the runtime flag held by the base class; when it is off, no capability is
        // added, so the request goes out without any ChinaDRM hint.
        if (!mEnable) {
            return;
        }
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_live_china_drm_cntv.getValue()) {
            // 开关控制
            return;
        }
        // The codec check runs only after both gates have passed. addReqCapability from the base
        // class records spdrm with value 2 in cgiParams; when capability 4 is unsupported, the map
        // is left untouched.
        if (CodecUtils.isCapabilitySupported(4)) {
            addReqCapability(cgiParams, "spdrm", 2);
        }

    }

    /**
     * Nothing is read from the live response here, so matching depends only on the DRM type that
     * the video info already carries.
     */
    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject)
            throws Exception {

    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam,
                                    @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {

    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    /**
     * Returns false, so this feature is not flagged to be switched off when playback is retried.
     */
    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_SELF_CHINA_DRM;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_SELF_CHINA_DRM;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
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
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // Null video info never matches; otherwise only DRM type 2 selects this feature.
        if (netVideoInfo == null) {
            return false;
        }
        return netVideoInfo.isMatchDrmType(2);
    }

}
