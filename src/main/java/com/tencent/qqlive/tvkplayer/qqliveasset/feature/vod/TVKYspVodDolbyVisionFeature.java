/*
 * Handles VOD videos whose current definition reports dynamic range 16, the same value this code
 * requests once the Dolby Vision support check passes. Before the CGI request it writes that
 * dynamic-range capability into the parameter map when the feature is enabled and the check on the
 * listener succeeds. The response is not parsed further and nothing runs on CGI success. When
 * matched, the strategy getters force MediaCodec-only decoding and the self player and keep proxy
 * choice automatic. The feature also reports that it should be disabled for retry.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * 点播杜比视界
 */
public class TVKYspVodDolbyVisionFeature extends TVKVodPlayerFeatureBase {

    /**
     * Both the video info and its current definition must be non-null; a missing definition
     * returns false instead of throwing on the dynamic range read.
     */
    @Override
    public boolean isMatchFeature(TVKNetVideoInfo videoInfo) {
        if (videoInfo == null) {
            return false;
        }

        if (videoInfo.getCurDefinition() == null) {
            return false;
        }

        // Only an exact dynamic range of 16 matches; every other value falls through to false.
        if (videoInfo.getCurDefinition().getDynamicRange() == 16) {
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
        // When the inherited mEnable flag is false the request map is left unchanged.
        if (!mEnable) {
            return;
        }

        // The support check is made with the listener passed to this method. When it passes, the
        // shared helper records dynamic range 16 in the map, the same value isMatchFeature later
        // looks for in the returned definition.
        if (TVKYSPPlayerFeatureUtils.isSupportDolbyVision(vodInfoListener)) {
            TVKYSPPlayerFeatureUtils.buildVideoDynamicRangeCapabilityWithRequestMap(cgiParamMap, 16);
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
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DOLBY_VISION;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_DOLBY_VISION;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        // MediaCodec-only decoding rules out the other decoder strategies for matched videos,
        // while the proxy strategy above stays automatic.
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_MEDIACODEC_ONLY;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // True asks the retry logic to turn this feature off, in contrast to the China DRM
        // feature, which stays on.
        return true;
    }
}
