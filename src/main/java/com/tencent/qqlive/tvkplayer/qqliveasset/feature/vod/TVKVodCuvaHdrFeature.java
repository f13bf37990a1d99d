/*
 * Advertises and selects CUVA HDR playback for on-demand video. While building CGI request
 * parameters it adds the SPVIDEO_CUVA_HDR spvideo capability, but only when both HDR config
 * switches, the runtime switch mEnable and device codec support all hold; otherwise the request is
 * left untouched. After the response, a video matches when its current definition is "hdr10" with
 * video codec 19. Matching videos go to the self-developed core with automatic proxy and decoder
 * choice. The feature asks to be disabled on retry, declines post-processing, and neither parses
 * the CGI response nor acts on CGI success.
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
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * CGI拉取点播 CUVA HDR 视频配置
 */
public class TVKVodCuvaHdrFeature extends TVKVodPlayerFeatureBase {

    /**
     * Bit 10 of the spvideo capability, value 1024.
     */
    public static final int SPVIDEO_CUVA_HDR = 1 << 10;

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest videoInfoRequest, TVKVodInfoListener.TVKRequestParams requestParams, @NonNull Map<String, String> cgiParams) {
        // 参数配置总开关
        boolean paramEnable = TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.cuva_hdr_enable.getValue();

        // Because of short-circuit evaluation, the device codec check only runs when both config
        // switches and the runtime switch are on.
        boolean supportCuvaHDR = paramEnable && mEnable && CodecUtils.isCuvaHdrSupported();
        // The combined result and the runtime switch are logged together, so a false result with
        // runtimeEnable=true points to config or device support.
        mLogger.info("CGI: supportCuvaHDR=" + supportCuvaHDR + ", runtimeEnable=" + mEnable);

        // CGI参数配置总开关、运行时开关皆打开且设备支持，才表示播放器支持播放CUVA HDR视频
        if (supportCuvaHDR) {
            updateSpvideoCapability(cgiParams, SPVIDEO_CUVA_HDR);
        }
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        // CUVA HDR视频，走自研内核播放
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
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_CUVA_HDR;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_CUVA_HDR;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo videoInfo) {
        // A missing current definition returns false before getDefn or getVideoCodec could be
        // called on null.
        if (videoInfo == null || videoInfo.getCurDefinition() == null) {
            return false;
        }

        TVKNetVideoInfo.DefnInfo curDefn = videoInfo.getCurDefinition();
        // Both conditions are required: an "hdr10" definition with any codec other than 19 does
        // not match. A null definition name also gives false, since equals is called on the
        // constant.
        return "hdr10".equals(curDefn.getDefn()) && curDefn.getVideoCodec() == 19;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // Returning true lets a retry drop CUVA HDR after a playback failure.
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node node) throws Exception {

    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {

    }
}
