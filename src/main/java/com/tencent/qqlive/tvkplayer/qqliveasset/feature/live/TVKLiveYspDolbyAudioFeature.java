/*
 * Advertises audio codec value 6 to the live CGI request when isSupportDolbyDDPlus holds, and
 * treats a stream as matching when its current definition reports audio codec 4 or 2. Unlike the
 * AV3A feature, there is no config switch and nothing is read from the response. A matched stream
 * therefore only changes which player, retry and choose settings the caller receives: self-only
 * player, the Dolby audio retry and choose priorities, and automatic decoder and proxy strategies.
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
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveYspDolbyAudioFeature extends  TVKLivePlayerFeatureBase {
    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request, TVKVodInfoListener listener, @NonNull Map<String, String> requestMap) {
        // No config gate sits in front of this check, so the device capability test alone decides
        // whether value 6 goes into requestMap.
        if(TVKYSPPlayerFeatureUtils.isSupportDolbyDDPlus()){
            TVKYSPPlayerFeatureUtils.buildAudioCodeCapabilityWithRequestMap(requestMap,6);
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
        // A null info or a missing current definition yields false rather than an exception.
        if (tvkNetVideoInfo == null || tvkNetVideoInfo.getCurDefinition() == null) {
            return false;
        }
        // Matching checks the response's codec for 4 or 2, not the value 6 sent in the request;
        // for example, a definition reporting 1 or 6 returns false.
        int audioCodec = tvkNetVideoInfo.getCurDefinition().getAudioCodec();
        return (audioCodec == 4 || audioCodec == 2);
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_DOLBY_AUDIO;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DOLBY_AUDIO;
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
        return true;
    }

}
