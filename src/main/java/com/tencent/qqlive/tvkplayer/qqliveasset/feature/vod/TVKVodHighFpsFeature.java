/*
 * Advertises the device's highest supported frame-rate level to the video-info CGI and decides
 * whether the feature is active purely from configuration. When high_fps_enable is on,
 * buildVodCGIParams calls getMaxFpsLevel, which queries CodecUtils with COMPLEX_CODEC and logs the
 * result, and stores it as the spvfps query parameter. isMatchFeature reads the same switch, so
 * request building and matching agree while the config is unchanged. The other overrides leave
 * player and decoder choice automatic and give the feature no retry role.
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

public class TVKVodHighFpsFeature extends TVKVodPlayerFeatureBase {
    /**
     * Codec argument passed to CodecUtils.getMaxFpsLevel; the level is looked up only for this one
     * value.
     */
    public static final int COMPLEX_CODEC = 172;

    /**
     * 获取设备最大支持的帧率级别，即CGI参数spvfps的值
     *
     * @return 帧率级别
     */
    private int getMaxFpsLevel() {
        // The result goes into the request as returned, with no clamping here; the log line
        // records the value that will be sent.
        int maxFpsLevel = CodecUtils.getMaxFpsLevel(COMPLEX_CODEC);
        mLogger.info("CGI: 最大帧率：" + maxFpsLevel);
        return maxFpsLevel;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam, @NonNull TVKPlayerRuntimeParam runtimeParam) {
        // 无需处理
    }

    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest requestParam, TVKVodInfoListener vodInfoListener, @NonNull Map<String, String> cgiParams) {
        boolean highFpsEnable = TVKMediaPlayerConfig.PlayerConfig.high_fps_enable.getValue();
        // With the switch off, spvfps is not added at all, so no frame-rate level is sent. Map.put
        // replaces any spvfps value already in cgiParams.
        if (highFpsEnable) {
            cgiParams.put("spvfps", String.valueOf(getMaxFpsLevel()));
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
        // The video info argument is ignored, so the result depends only on the switch, and a null
        // argument still matches when the switch is on.
        return TVKMediaPlayerConfig.PlayerConfig.high_fps_enable.getValue();
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }
}
