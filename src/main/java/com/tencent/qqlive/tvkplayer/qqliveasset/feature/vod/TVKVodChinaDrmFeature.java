/*
 * Describes the China DRM playback feature for on-demand video. It matches a video whose info
 * reports DRM type 6 and passes CGI response parsing to the shared DRM helper. It also supplies
 * the strategy and priority values that decide the player, proxy, decoder and retry order:
 * matching videos are pinned to the self-developed core, video post-processing is declined, and
 * the feature asks to be disabled on retry.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * 点播中国DRM版权保护视频特性
 */
public class TVKVodChinaDrmFeature extends TVKVodPlayerFeatureBase {

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest videoInfoRequest, TVKVodInfoListener.TVKRequestParams requestParams, @NonNull Map<String, String> cgiParams) {
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        // 无论哪种播放器，都走自研内核播放
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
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
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_SELF_CHINA_DRM;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_SELF_CHINA_DRM;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo videoInfo) {
        // A null video info counts as no match, so callers get false instead of an exception.
        if (videoInfo == null) {
            return false;
        }

        return videoInfo.isMatchDrmType(6);
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // Returning true lets a failed playback retry without this feature.
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node node) throws Exception {
        // Parsing is shared with the other DRM features through TVKVodDrmFeatureUtils, and any
        // exception it throws reaches the caller.
        TVKVodDrmFeatureUtils.parseVodCGIResponse(vodVideoInfo, node);
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {

    }

    /**
     * TV上中国DRM特性被禁用时，从CGI参数drm中去掉中国DRM能力位
     */
    private void buildVodCGIParamsForTV(@NonNull Map<String, String> cgiParams) {
        // The drm parameter is only changed while the runtime switch is off; when enabled it is
        // left exactly as other features built it.
        if (!mEnable) {
            // The current value is read with 0 as the optInt default, then bit 0x40 is cleared and
            // all other bits kept, e.g. "71" (0x47) becomes 7 (0x07).
            int drm = CommonUtils.optInt(cgiParams.get("drm"), 0) & (~0x40);
            // The result is always written back, so a request with no drm entry ends up with drm
            // "0".
            cgiParams.put("drm", String.valueOf(drm));
        }
    }
}
