/*
 * Advertises dynamic range value 4 to the live CGI request and treats a stream as matching when
 * its current definition reports that same dynamic range. The request side is gated twice: by the
 * live_hdr_vivid_enable switch and by isSupportHdrVivid on the listener. The response is not
 * parsed. A match only hands the caller this feature's settings: self-only player strategy, CUVA
 * HDR retry and choose priorities, automatic decoder and proxy strategies, and no video
 * post-processing.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveYspHdrVividFeature extends  TVKLivePlayerFeatureBase {

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener listener, @NonNull Map<String, String> requestMap) {
        // With the switch off, the method returns before consulting the listener, so no dynamic
        // range value is added.
        if (!TVKMediaPlayerConfig.PlayerConfig.live_hdr_vivid_enable.getValue()) {
            return;
        }
        if(TVKYSPPlayerFeatureUtils.isSupportHdrVivid(listener)){
            // Passes 4, the value isMatchFeature compares against, so a stream the server returns
            // with that range can be recognised.
            TVKYSPPlayerFeatureUtils.buildVideoDynamicRangeCapabilityWithRequestMap(requestMap,4);
        }
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonRoot) throws Exception {

    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam, @NonNull TVKPlayerRuntimeParam params) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo tvkNetVideoInfo) {
        // A null info or no current definition gives false; dynamic range 2 also gives false here,
        // though it matches the HDR10 feature.
        if (tvkNetVideoInfo == null || tvkNetVideoInfo.getCurDefinition() == null) {
            return false;
        }
        return tvkNetVideoInfo.getCurDefinition().getDynamicRange() == 4;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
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
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

}
