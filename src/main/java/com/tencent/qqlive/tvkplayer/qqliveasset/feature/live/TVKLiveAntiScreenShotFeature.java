/*
 * Asks the live CGI to report anti-screenshot levels and records them on the live video info.
 * buildLiveCGIParams always sends caplv=1, and parseLiveCGIResponse copies the sshot and mshot
 * fields from the reply into the video info. isMatchFeature then turns the feature on from the
 * stored sshot value. Proxy, player and decoder choice stay automatic, no retry is requested, and
 * video post-processing is allowed.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播防截屏Feature
 */
public class TVKLiveAntiScreenShotFeature extends TVKLivePlayerFeatureBase {

    // 直播防截屏支持标记
    public static final int SUPPORT_ANTI_SCREEN_SHOT = 1;

    // 直播防截屏相关请求参数键值
    public static final String REQ_PARAM_KEY_CAPLV = "caplv";

    /**
     * Runs with no config switch or runtime check, so every live request carries caplv=1, and
     * Map.put replaces any caplv value already in the map.
     */
    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest reqParam, TVKVodInfoListener videoInfoListener,
            @NonNull Map<String, String> reqParamMap) {
        // 添加防截屏相关的字段
        reqParamMap.put(REQ_PARAM_KEY_CAPLV, String.valueOf(SUPPORT_ANTI_SCREEN_SHOT));
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject)
            throws Exception {
        // Both fields are read with 0 as the fallback, so a reply without them leaves sshot at 0,
        // which isMatchFeature treats as no match.
        liveVideoInfo.setSshot(JsonUtils.getInt(jsonObject, "sshot", 0));
        liveVideoInfo.setMshot(JsonUtils.getInt(jsonObject, "mshot", 0));
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
            @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // A null info is not treated as an error; it just gives no match.
        if (netVideoInfo == null) {
            return false;
        }
        // Only sshot values 1 and 2 match. For example, sshot 0 (the parse fallback) or 3 returns
        // false, and mshot plays no part in matching.
        return (netVideoInfo.getSshot() == 1 || netVideoInfo.getSshot() == 2);
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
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
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }
}
