/*
 * Requests HDR10 enhancement from the video-info CGI and recognises when the chosen definition
 * carries it. buildVodCGIParams runs while the request is built: when both HDR config switches are
 * on, it reports the value 128 through updateSpvideoCapability. It reports it either at once, for
 * devices CodecUtils marks as always supported, or after SDK, device and per-vid checks.
 * isMatchFeature later inspects the returned current definition, and the remaining overrides fix
 * player choice and give the feature no retry role.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import android.os.Build;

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

public class TVKVodHdrEnhanceFeature extends TVKVodPlayerFeatureBase {
    // HDR10增强对应的CGI参数值
    public static final int SPVIDEO_HDR10_ENHANCE = 128;

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam, @NonNull TVKPlayerRuntimeParam runtimeParam) {
        // 无需处理
    }

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest currentVideo,
                                  TVKVodInfoListener vodInfoListener, @NonNull Map<String, String> queryParams) {
        // Both the general HDR switch and the enhance-decode switch must be true; if either is
        // off, the query map is left untouched.
        boolean hdrEnhanceEnable = TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.hdr_enhance_decode_enable.getValue();

        if (!hdrEnhanceEnable) {
            // 不进行hdr增强，不需要修改cgi参数
            return;
        }

        // The always-supported check takes precedence, so such devices skip the SDK level, device
        // and vid checks below.
        if (CodecUtils.isHdrEnhanceAlwaysSupported()) {
            // 设备被判定为始终支持HDR增强，直接上报能力
            int spvideo = SPVIDEO_HDR10_ENHANCE;
            updateSpvideoCapability(queryParams, spvideo);
            return;
        }

        // hdrEnhanceEnable is already true at this point. Support otherwise needs API 23 (Android
        // M) or later, and neither the device nor this vid may be disabled; for example, API 22
        // yields false and nothing is added.
        boolean supportHDREnhance = hdrEnhanceEnable
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !CodecUtils.isHdrEnhanceDisabledOnDevice() && !CodecUtils.isHdrEnhanceDisabledForVid(
                currentVideo.getPlayerVideoInfo().getVid());
        mLogger.info("CGI: supportHDREnhance=" + supportHDREnhance);
        if (supportHDREnhance) {
            int spvideo = SPVIDEO_HDR10_ENHANCE;
            updateSpvideoCapability(queryParams, spvideo);
        }
    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node nodeRoot)
            throws Exception {
        // 无需处理
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // A missing info object or current definition counts as no match rather than an error.
        if ((netVideoInfo == null) || (netVideoInfo.getCurDefinition() == null)) {
            return false;
        }
        TVKNetVideoInfo.DefnInfo defnInfo = netVideoInfo.getCurDefinition();
        // Matches only when the definition name is exactly "hdr10" and its enhance flag equals 1;
        // an hdr10 definition without the flag does not match.
        return "hdr10".equals(defnInfo.getDefn()) && (defnInfo.getHdr10EnHance() == 1);
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // The feature stays enabled across retries and claims no retry priority.
        return false;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        // Unlike the high-frame-rate feature, which leaves player choice automatic, this feature
        // asks for PLAYER_STRATEGY_SELF_ONLY.
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }
}
