/*
 * Handles live preview playback: isMatchFeature selects it for any video info flagged as preview,
 * and parseLiveCGIResponse copies the preview quota fields from the live CGI JSON into the
 * TVKLiveVideoInfo. Every strategy stays at its automatic or default value. No request keys are
 * added and nothing runs after CGI success, so its only effect is on the parsed video info.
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
 * 直播预览功能
 */
public class TVKLivePreviewPlayFeature extends TVKLivePlayerFeatureBase {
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
        // No retry priority of its own, in line with isNeedDisableFeatureForRetry returning false
        // below.
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // A null info never matches, so the preview check below is only reached with a real
        // object.
        if (null == netVideoInfo) {
            return false;
        }
        return netVideoInfo.isPreview();
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo,
                                     @NonNull JSONObject rootObj) throws Exception {

        // Each of the four fields falls back to 0 when its key is missing, so an absent field is
        // stored as 0 rather than raising an error; e.g. a response holding only "previewcnt": 3
        // leaves play time, duration and rest count at 0.
        int playTime = JsonUtils.getInt(rootObj,"playtime", 0);
        int playDuration = JsonUtils.getInt(rootObj,"totalplaytime", 0);
        int previewCnt = JsonUtils.getInt(rootObj,"previewcnt", 0);
        int restPreviewCnt = JsonUtils.getInt(rootObj,"restpreviewcnt", 0);

        //预览信息
        liveVideoInfo.setPlayTime(playTime);
        // The key "totalplaytime" goes to the preview duration setter and "previewcnt" to the
        // per-day count, so the JSON names and setter names differ here.
        liveVideoInfo.setPreviewDurationSec(playDuration);
        liveVideoInfo.setPrePlayCountPerDay(previewCnt);
        liveVideoInfo.setRestPrePlayCount(restPreviewCnt);
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest request,
                                   TVKVodInfoListener infoListener, @NonNull Map<String, String> reqKVMap) {
        // 不需要额外传参
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    /**
     * Empty hook: nothing is applied to the input or runtime params once the CGI succeeds.
     */
    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
                                    @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }
}
