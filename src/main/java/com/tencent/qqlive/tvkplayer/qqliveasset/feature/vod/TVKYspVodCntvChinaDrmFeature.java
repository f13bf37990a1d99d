/*
 * Marks a VOD feature that applies to videos whose DRM type is 2 and, before the video-info CGI
 * request, advertises spdrm capability 2 when three gates pass. Once matched, the strategy getters
 * restrict player choice to the self player and leave proxy and decoder choice automatic. The
 * CHINA_DRM priority values place this feature in player/decoder choice and retry ordering. No
 * response fields are parsed and nothing runs after CGI success.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

public class TVKYspVodCntvChinaDrmFeature extends TVKVodPlayerFeatureBase {

    /**
     * A null input never matches; otherwise the match depends only on the DRM type the video info
     * reports, so a video with DRM type 2 matches whatever its definition.
     */
    @Override
    public boolean isMatchFeature(TVKNetVideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }

        if (videoInfo.isMatchDrmType(2)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener vodInfoListener,
                                  @NonNull Map<String, String> cgiParamMap) {
        // mEnable is inherited state; when it is false no capability is added and the request map
        // is left as it came in.
        if (!mEnable) {
            return;
        }

        // This config switch is a second, independent gate, so both mEnable and the switch must be
        // on before the codec check is even made.
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_void_china_drm_cntv.getValue()) {
            return;
        }

        // The codec capability check with id 4 is the last gate; only when all three pass does the
        // base helper put spdrm with value 2 into the map.
        if (CodecUtils.isCapabilitySupported(4)) {
            addReqCapability(cgiParamMap, "spdrm", 2);
        }
    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node rootNode) throws Exception {

    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam, @NonNull TVKPlayerRuntimeParam inputRuntimeParam) {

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
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    /**
     * Returning false keeps this feature active when a retry is prepared, unlike the Dolby Vision
     * feature, which asks to be turned off.
     */
    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }
}
