/*
 * Adds ChaCha20 DRM support to the VOD CGI drm capability and claims videos whose DRM type is 3.
 * The capability is advertised only when three conditions hold: the use_proxy switch is on, the
 * feature is enabled, and TPDataTransportMgr reports that its native side is initialised. A
 * matched video then requires the proxy through PROXY_STRATEGY_MUST. The feature reports true for
 * being disabled on retry and carries its own ChaCha20 retry priority, while response parsing and
 * the success hook do nothing.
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
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.thumbplayer.core.datatransport.api.TPDataTransportMgr;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * CHACHA20-Drm(chacha20 encrypt) 点播 Feature
 */

public class TVKVodChaCha20DrmFeature extends TVKVodPlayerFeatureBase {
    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest videoInfoRequest,
                                  TVKVodInfoListener listener,
                                  @NonNull Map<String, String> cgiParams) {
        // The proxy switch and the native-init check sit in the same condition as mEnable, so
        // turning off use_proxy alone is enough to withhold the capability.
        boolean useChaCha20 = TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()
                && mEnable
                && TPDataTransportMgr.isNativeInit();
        // The logged drmCap is 8 when the capability is added and 0 otherwise, which lets the log
        // show the decision even when the map is unchanged.
        mLogger.info("CGI: drm capability : chacha20 drmCap : "
                + (useChaCha20 ? 8 : 0)
                + ", runtimeEnable:" + mEnable);
        if (useChaCha20) {
            // Bit 8 is ORed into whatever drm value an earlier step already put in the map, with 0
            // as the parse fallback. An existing 2 becomes 10, and a value parsed as 0 becomes 8.
            cgiParams.put("drm",
                    String.valueOf(CommonUtils.parseInt(cgiParams.get("drm"),
                            0) | 8));
        }
    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node videoInfoNode)
            throws Exception {
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam,
                                    @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_CHACHA20_DRM;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        // Requiring the proxy matches the use_proxy condition that had to hold for the capability
        // to be requested.
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // Null video info never matches; otherwise only DRM type 3 selects this feature.
        if (netVideoInfo == null) {
            return false;
        }
        return netVideoInfo.isMatchDrmType(3);
    }
}
