/*
 * Reads the vkey renew interval from the live CGI response and stores it on the info when the info
 * is a TVKYSPLiveVideoInfo. Every other hook does no work: isMatchFeature returns false,
 * strategies stay automatic or default, no request keys are added and nothing runs after CGI
 * success.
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
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播vkey更新间隔功能
 */
public class TVKLiveYSPVkeyRenewIntervalFeature extends TVKLivePlayerFeatureBase {
    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        return false;
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo,
                                     @NonNull JSONObject rootObj) throws Exception {

        // A missing key gives 0, which is stored like any other value; nothing here converts or
        // checks its range.
        int vkeyRenewInterval = JsonUtils.getInt(rootObj,"vkey_renew_interval", 0);

        // 直播更新 vkey 的时间间隔
        if (liveVideoInfo instanceof TVKYSPLiveVideoInfo) {
            TVKYSPLiveVideoInfo ysp = (TVKYSPLiveVideoInfo) liveVideoInfo;
            ysp.setVkeyRenewInterval(vkeyRenewInterval);
        }
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request,
                                   TVKVodInfoListener infoListener, @NonNull Map<String, String> reqKVMap) {

    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        // Allows video post-processing, as the preview, sig, WebRTC and extra-param features do,
        // unlike the Widevine feature.
        return true;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
                                    @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }
}
