/*
 * Lets live requests advertise Dolby audio support and sends matching streams to the self player.
 * When both the config switch and CodecUtils report support, buildLiveCGIParams sets three extra
 * bits in the spaudio request parameter, keeping any value already in the map. isMatchFeature
 * matches on the current definition's audio codec, and the strategy getters then require
 * PLAYER_STRATEGY_SELF_ONLY and the Dolby player and decoder priority. Response parsing and
 * post-CGI processing do nothing.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播杜比音频Feature
 */
public class TVKLiveDolbyAudioFeature extends TVKLivePlayerFeatureBase {

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest reqParam, TVKVodInfoListener videoInfoListener,
            @NonNull Map<String, String> reqParamMap) {
        // 支持杜比音效
        if (TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_audio.getValue()
                && CodecUtils.isDolbyAudioSupported()) {
            // The existing spaudio value is read first so that bits set elsewhere survive. OR-ing
            // 0x2, 0x4 and 0x8 turns an existing 1 into "15" and a starting value of 0 into "14".
            // A second call leaves the value unchanged because the bits are already set.
            int spauido = CommonUtils.parseIntOrDefault(reqParamMap.get("spaudio"), 0);
            spauido |= 0x2;
            spauido |= 0x4;
            spauido |= 0x8;
            reqParamMap.put("spaudio", String.valueOf(spauido));
        }
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject)
            throws Exception {
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
            @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // With no current definition there is no audio codec to check, so the feature does not
        // match.
        if (netVideoInfo == null || netVideoInfo.getCurDefinition() == null) {
            return false;
        }
        int audioCodec = netVideoInfo.getCurDefinition().getAudioCodec();
        boolean isDts = audioCodec == 2;
        boolean isAc3 = audioCodec == 3;
        boolean isAtoms = audioCodec == 4;
        // Only codec values 2, 3 and 4 match (labelled isDts, isAc3 and isAtoms here); any other
        // value, such as 0 or 1, returns false. Matching does not recheck the config switch or the
        // device support that request building used.
        return isDts || isAc3 || isAtoms;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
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
