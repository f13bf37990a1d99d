/*
 * Advertises HEVC playback to the live CGI and reads back whether the stream is HEVC. When the
 * feature is enabled, buildLiveCGIParams sends the device HEVC level under "hevclv" and, for a
 * positive level, also adds a codec capability. parseLiveCGIResponse marks the info as HEVC when
 * "vcode" is 2, and isMatchFeature later keys on that flag. The strategy getters route such
 * streams to the player and decoder configured under live_hevc_player. The retry hooks allow the
 * feature to be disabled, after which getHevcLevel reports 0.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.HevcLevelProvider;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 作用：直播 HEVC 支持
 */
public class TVKLiveHevcFeature extends TVKLivePlayerFeatureBase {
    //----------------------------------------- implement ITVKLivePlayerFeature -----------------------------------------
    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest requestParams, TVKVodInfoListener listener, @NonNull Map<String, String> params) {
        // The level is 0 whenever the feature is disabled, so a request made with the feature off
        // still sends "hevclv", but with value 0.
        int hevcLevel = getHevcLevel();
        mLogger.debug("CGI: HEVCLevel:"+hevcLevel+", runtimeEnable:"+mEnable);
        params.put("hevclv", String.valueOf(hevcLevel));
        // Only a positive level adds the H.265 codec capability; with level 0 the request carries
        // just "hevclv=0".
        if (hevcLevel > 0) {
            buildVideoCodeH265CapabilityWithRequestMap(params);
        }
    }

    /**
     * 通过标志位控制是否开启 HEVC 相关能力，若未开启则返回 0
     */
    public int getHevcLevel() {
        // mEnable lives in the base class: setEnable changes it and reset restores it to true.
        if (!mEnable) {
            return 0;
        }
        // When enabled, the provider's value is returned as is, with no clamping here.
        return HevcLevelProvider.getLevel();
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObj) throws Exception {
        // Only a "vcode" of exactly 2 marks the stream HEVC; a missing key falls back to 0 and so
        // reads as not HEVC.
        liveVideoInfo.setIsHevc(JsonUtils.getInt(jsonObj, "vcode", 0) == 2);
    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- implement ITVKPlayerFeature -----------------------------------------
    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        // The player here and the decoder below both come from the same live_hevc_player config
        // value, so changing that value moves both choices together.
        return TVKPlayerFeatureUtils.getConfigPlayer(TVKMediaPlayerConfig.PlayerConfig.live_hevc_player.getValue());
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKPlayerFeatureUtils.getConfigDecoder(TVKMediaPlayerConfig.PlayerConfig.live_hevc_player.getValue());
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public FeatureRetryPriority getRetryPriority() {
        return FeatureRetryPriority.RETRY_HEVC;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // True lets retry logic switch this feature off; once mEnable is false, getHevcLevel
        // returns 0 and later CGI requests stop asking for HEVC.
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_HEVC;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // A null info cannot match; otherwise the match follows the HEVC flag set in
        // parseLiveCGIResponse.
        if(netVideoInfo == null){
            return false;
        }
        return netVideoInfo.isHevc();
    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- public methods -----------------------------------------
    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam vodInputAsset, @NonNull TVKPlayerRuntimeParam runtimeParam) {
    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- private methods -----------------------------------------
    /**
     * 设置 H.265 视频编码能力
     */
    private void buildVideoCodeH265CapabilityWithRequestMap(@NonNull Map<String, String> params) {
        // Passes 2 to the shared capability builder, the same value that parseLiveCGIResponse
        // compares "vcode" against.
        TVKYSPPlayerFeatureUtils.buildVideoCodeCapabilityWithRequestMap(params, 2);
    }
    //----------------------------------------- end -----------------------------------------
}
