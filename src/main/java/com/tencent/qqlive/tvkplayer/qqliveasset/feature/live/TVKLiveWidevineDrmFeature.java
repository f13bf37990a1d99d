/*
 * Adds Widevine DRM support to live playback. buildLiveCGIParams asks for livedrm capability 32
 * only when the live_widevine_drm_enable config, the runtime mEnable flag and codec support all
 * hold, and logs the decision. isMatchFeature selects the feature when the info matches DRM type
 * 5, and parseLiveCGIResponse stores "drmckc" on the info. It returns the Widevine
 * player-and-decoder and retry priorities, forces the self player, turns off video post-processing
 * and asks to be disabled for retry.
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
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.CodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Widevine 播放功能
 */
public class TVKLiveWidevineDrmFeature extends TVKLivePlayerFeatureBase {
    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_WIDEVINE_DRM;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_SELF_ONLY;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_WIDEVINE_DRM;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // A null info never matches; otherwise the decision rests on the info's own DRM type
        // check.
        if (null == netVideoInfo) {
            return false;
        }

        return netVideoInfo.isMatchDrmType(5);
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo,
                                     @NonNull JSONObject rootObj) throws Exception {

        // A missing key falls back to "", so an empty ckc is stored rather than null.
        String drmckc = JsonUtils.getString(rootObj,"drmckc", "");
        liveVideoInfo.setDrmCkc(drmckc);
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request,
                                   TVKVodInfoListener infoListener, @NonNull Map<String, String> reqKVMap) {

        buildLiveCGIParamsForAphone(reqKVMap);
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
                                    @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    private void buildLiveCGIParamsForAphone(@NonNull final Map<String, String> reqKVMap) {
        boolean bLiveDRMEnable = TVKMediaPlayerConfig.PlayerConfig.live_widevine_drm_enable.getValue();
        // mEnable is not declared here, so it comes from the base class and acts as a runtime
        // switch on top of the config; if either one is off, the hardware check and the capability
        // are both skipped.
        boolean bEnable = (bLiveDRMEnable && mEnable);
        // 仅在开关打开时检查硬件能力
        boolean bHardWareSupport = bEnable && CodecUtils.isCodecSupported(0);
        // bHardWareSupport already includes bEnable, so this value equals bHardWareSupport.
        boolean bVodDrmSupport = (bEnable && bHardWareSupport);

        // The log shows 32 when the capability will be requested and 0 otherwise, next to mEnable,
        // so it shows whether the runtime switch was what blocked it.
        mLogger.info("CGI: drm capability : widevine drmCap : " + (bVodDrmSupport ? 32 : 0)
                + ", runtimeEnable:" + mEnable);

        if (bVodDrmSupport) {
            // Worked case: config on, mEnable true and codec supported give livedrm capability 32;
            // any one false leaves livedrm untouched by this feature.
            addReqCapability(reqKVMap, "livedrm", 32);
        }
    }

    private void buildLiveCGIParamsForTV(@NonNull final Map<String, String> reqKVMap) {
        // With the runtime switch off, bit 0x20 (the same 32 requested above) is cleared from any
        // livedrm value already in the map; e.g. "48" becomes "16", and a missing value is parsed
        // with default 0 and written back as "0".
        if (!mEnable) {
            int reqLiveDrm = CommonUtils.parseIntOrDefault(reqKVMap.get("livedrm"), 0);
            reqKVMap.put("livedrm", String.valueOf(reqLiveDrm & ~0x20));
        }
    }
}
