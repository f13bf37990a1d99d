/*
 * Negotiates ChaCha20 DRM for live playback. buildLiveCGIParams advertises DRM capability 8 only
 * when the config switches, the runtime mEnable flag and the native data-transport layer all allow
 * it. parseLiveCGIResponse stores the nonce, deckey and randoms strings from the reply on the live
 * video info. When the resulting info carries DRM type 3, isMatchFeature turns the feature on, and
 * it then requires the proxy, reports a ChaCha20-specific retry priority and asks to be disabled
 * for retries.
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
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.thumbplayer.core.datatransport.api.TPDataTransportMgr;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播ChaCha20 DRM解密Feature
 */
public class TVKLiveChaCha20DrmFeature extends TVKLivePlayerFeatureBase {

    /**
     * Checks three layers in order: first the live ChaCha20 switch together with both proxy
     * switches, then the runtime mEnable flag, then TPDataTransportMgr.isNativeInit(). Any false
     * layer makes the result false. For example, with the ChaCha20 switch on, use_proxy on and
     * live_use_proxy off, the result is false even when mEnable is true.
     */
    private boolean isChaCha20Enable() {
        // 开关配置是否使能ChaCha20
        boolean isEnableFromSwitch = TVKMediaPlayerConfig.PlayerConfig.live_chacha20_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue();
        // 运行时设置是否使能ChaCha20
        boolean isEnableOnRun = isEnableFromSwitch && mEnable;
        // 只有在配置需要获取ChaCha20_Key，同时proxy模块加载ok之后，才去请求
        return isEnableOnRun && TPDataTransportMgr.isNativeInit();
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest reqParam, TVKVodInfoListener videoInfoListener,
            @NonNull Map<String, String> reqParamMap) {
        boolean isEnable = isChaCha20Enable();
        // drmCapability feeds only the log line below; the request map gets the same value 8
        // through the addReqCapability calls.
        int drmCapability = isEnable ? 8 : 0;
        mLogger.info("CGI: drm capability : chacha20 drmCap : " + drmCapability
                + ", runtimeEnable:" + mEnable);
        if (isEnable) {
            addReqCapability(reqParamMap, "livedrm", 8);
            // Playback DRM is asked for only on top of live DRM. It needs isEnable plus both
            // playback switches, so when isChaCha20Enable is false neither key is touched, even if
            // the playback switches are on.
            if (TVKMediaPlayerConfig.PlayerConfig.live_backplay_chacha20_enable.getValue() &&
                    TVKMediaPlayerConfig.PlayerConfig.live_back_play_use_proxy.getValue()) {
                addReqCapability(reqParamMap, "playbackdrm", 8);
            }
        }
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject)
            throws Exception {
        // Missing fields become empty strings, not null.
        liveVideoInfo.setNonce(JsonUtils.getString(jsonObject, "nonce", ""));
        liveVideoInfo.setDecKey(JsonUtils.getString(jsonObject, "deckey", ""));
        liveVideoInfo.setRandoms(JsonUtils.getString(jsonObject, "randoms", ""));
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
            @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        if (netVideoInfo == null) {
            return false;
        }
        // 3: ChaCha20 DRM
        return netVideoInfo.isMatchDrmType(3);
    }

    /**
     * PROXY_STRATEGY_MUST fits the proxy switches that isChaCha20Enable already requires before it
     * requests this DRM.
     */
    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST;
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
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_CHACHA20_DRM;
    }

    /**
     * Returns true here, whereas the anti-screenshot, challenge, Dolby and FLV features return
     * false.
     */
    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return true;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }
}
