/*
 * Applies a challenge code from the live CGI response to the play URLs. parseLiveCGIResponse reads
 * the chanll field as a JSON string and builds a Challenge holding its code. It stores that
 * Challenge on the live video info, then calls revoiUrlForCkey to rebuild the original, current
 * and back-play URLs through ChallengeUtils.buildChallengeUrl. Request building and post-CGI
 * processing do nothing, isMatchFeature returns false for any input, and the strategy getters
 * return automatic or default values with no retry.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import android.text.TextUtils;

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
import com.tencent.qqlive.tvkplayer.vinfo.ckey.ChallengeUtils;

import java.util.Map;

import org.json.JSONObject;

public class TVKLiveChanllegeFeature extends TVKLivePlayerFeatureBase {

    /**
     * Needs both a non-empty original play URL and a stored Challenge, otherwise it returns
     * without touching any URL. The one rebuilt URL is written to both originalPlayUrl and
     * playUrl. An empty result from buildChallengeUrl leaves the old URLs in place.
     */
    private void revoiUrlForCkey(TVKLiveVideoInfo liveVideoInfo) {
        if (TextUtils.isEmpty(liveVideoInfo.getOriginalPlayUrl()) || liveVideoInfo.getChanll() == null) {
            return;
        }

        String url = ChallengeUtils.buildChallengeUrl(
                liveVideoInfo.getOriginalPlayUrl(), liveVideoInfo.getChanll().getCode());

        if (!TextUtils.isEmpty(url)) {
            liveVideoInfo.setOriginalPlayUrl(url);
            liveVideoInfo.setPlayUrl(url);
        }

        // Each back-play entry is rebuilt separately and written back by index into the array that
        // getBackPlayUrl returns. An entry whose rebuilt URL is empty keeps its old value, so the
        // array can end up only partly rebuilt.
        if (liveVideoInfo.getBackPlayUrl() != null) {
            for (int i = 0; i < liveVideoInfo.getBackPlayUrl().length; i++) {
                String tempUrl = ChallengeUtils.buildChallengeUrl(
                        liveVideoInfo.getBackPlayUrl()[i], liveVideoInfo.getChanll().getCode());
                if (!TextUtils.isEmpty(tempUrl)) {
                    liveVideoInfo.getBackPlayUrl()[i] = tempUrl;
                }
            }
        }
    }

    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest reqParam, TVKVodInfoListener videoInfoListener,
            @NonNull Map<String, String> reqParamMap) {

    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject json)
            throws Exception {
        // chanll arrives as a string that holds JSON, not as a nested object, which is why a
        // second parse follows. A malformed string makes new JSONObject throw JSONException, which
        // leaves this method before setChanll runs.
        String chanllStr = JsonUtils.getString(json, "chanll", "");
        if (!TextUtils.isEmpty(chanllStr)) {
            JSONObject chanllJson = new JSONObject(chanllStr);
            TVKLiveVideoInfo.Challenge chanllObj = new TVKLiveVideoInfo.Challenge();
            // A chanll object with no code field gets an empty code string.
            chanllObj.setCode(JsonUtils.getString(chanllJson, "code", ""));
            // setChanll must run before revoiUrlForCkey, which returns early when getChanll() is
            // null. If the original play URL is still empty when this parse runs, no URL is
            // rewritten.
            liveVideoInfo.setChanll(chanllObj);
            revoiUrlForCkey(liveVideoInfo);
        }
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam inputParam,
            @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        return false;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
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
