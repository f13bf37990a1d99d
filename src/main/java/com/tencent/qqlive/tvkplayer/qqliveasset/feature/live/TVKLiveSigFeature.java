/*
 * Checks the sig returned by the live CGI against the request xml and the server tick, and turns a
 * failed check into an error code on the TVKLiveVideoInfo. parseLiveCGIResponse reads "sig" and
 * calls isSigInvalid only while the response's ret code is still 0. isMatchFeature returns false
 * for every input, all strategies are automatic or default, and no request keys are added.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy.TVKSigResult;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy.TVKSigUtil;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.utils.JsonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * sig鉴权（防盗链）
 */
public class TVKLiveSigFeature extends TVKLivePlayerFeatureBase {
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

        // A missing "sig" key falls back to "" rather than null before it reaches
        // TVKSigUtil.isValid.
        String sig = JsonUtils.getString(rootObj,"sig", "");
        // Only a response that has succeeded so far is checked, so an earlier server error code is
        // never overwritten by a sig error.
        if (liveVideoInfo.getRetCode() == 0) {
            // sig校验
            isSigInvalid(liveVideoInfo, sig, liveVideoInfo.getXml());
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
        return true;
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
                                    @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    /**
     * sig校验，校验失败时在TVKLiveVideoInfo中设置错误码（122001 或 122002）和错误标题
     *
     * @param liveVideoInfo TVKLiveVideoInfo对象
     * @param sig           sig字符串
     * @param xml           请求信息
     */
    private void isSigInvalid(TVKLiveVideoInfo liveVideoInfo, String sig, String xml) {
        // Without the request xml there is nothing to check against, so the info is left
        // unchanged.
        if (xml == null) {
            return;
        }
        // The result code drives the outcome: 1 leaves the info untouched, 2 maps to 122001 and 3
        // maps to 122002, both with the same error title; e.g. a result of 3 turns a ret code of 0
        // into 122002.
        TVKSigResult result = TVKSigUtil.isValid(sig, liveVideoInfo.getSvrTick(), xml);
        if (result.getRetCode() == 1) {
            return;
        }
        // The ret code is written into the same info object that parseLiveCGIResponse received, so
        // later calls to getRetCode on it see the sig error.
        if (result.getRetCode() == 2) {
            liveVideoInfo.setRetCode(122001);
            liveVideoInfo.setErrtitle("sig校验失败");
            return;
        }
        if (result.getRetCode() == 3) {
            liveVideoInfo.setRetCode(122002);
            liveVideoInfo.setErrtitle("sig校验失败");
            return;
        }
        // 其他返回码不修改结果
    }
}
