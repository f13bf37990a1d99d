/*
 * Passes extra player parameters through the live CGI. On the request side it sends the VR H.264
 * level as "uhd_flag" and the https switch as "sphttps". On the response side it pulls a program
 * id out of the play URL and copies "extraInfo" and "is_quic" onto the info, which it handles as a
 * TVKYSPLiveVideoInfo. isMatchFeature returns false for every input, and the proxy strategy is the
 * only strategy here that follows a config value instead of being fixed.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKYSPPlayerFeatureUtils;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 播放器扩展参数透传功能
 */
public class TVKLiveYSPExtraParamFeature extends TVKLivePlayerFeatureBase {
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

        // 从配置读取是否使用代理
        if (!TVKMediaPlayerConfig.PlayerConfig.live_use_proxy.getValue()) {
            return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_MUST_NONE;
        }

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

        // 获取 programId
        String programId = "";

        // m3u8/flv 播放url中含有programId
        String playUrl = liveVideoInfo.getPlayUrl();
        TVKYSPLiveVideoInfo yspLiveVideoInfo = (TVKYSPLiveVideoInfo) liveVideoInfo;

        if (!TextUtils.isEmpty(playUrl)) {
            // Captures digits plus any letters or underscores just before the extension, which
            // must be followed by '?'; e.g. "/live/2000123hd.m3u8?k=v" gives "2000123hd", while a
            // URL ending in ".flv" with no query gives no match.
            Pattern pattern = Pattern.compile("/([0-9]+[a-zA-Z_]*).(m3u8|flv)\\?");
            Matcher matcher = pattern.matcher(playUrl);
            if (matcher.find()) {
                // find() stops at the first match, so only the leftmost such segment is used.
                programId = matcher.group(1);
                // 设置programId
                yspLiveVideoInfo.setProgramId(programId);
            }
        }

        // optString gives "" when "extraInfo" is missing, and the same string goes to both setters
        // below.
        String extraInfo = rootObj.optString("extraInfo");
        // 播放器扩展参数透传字段
        yspLiveVideoInfo.setExtraInfo(extraInfo);
        yspLiveVideoInfo.setExInfo(extraInfo);
        // optInt gives 0 for a missing or non-numeric "is_quic".
        int isQuic = rootObj.optInt("is_quic");
        yspLiveVideoInfo.setQuicEnable(isQuic);
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request,
                                   TVKVodInfoListener infoListener, @NonNull Map<String, String> reqKVMap) {

        // 请求vr的支持能力
        int vrH264Level = TVKYSPPlayerFeatureUtils.getVrH264Level();
        // The level is sent as a decimal string, e.g. a level of 2 becomes uhd_flag=2.
        reqKVMap.put("uhd_flag", String.valueOf(vrH264Level));

        boolean reqHttps = TVKMediaPlayerConfig.PlayerConfig.enable_https.getValue();
        // Sent on every request, as "1" or "0", from the enable_https config.
        reqKVMap.put("sphttps", String.valueOf(reqHttps ? 1 : 0));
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
}
