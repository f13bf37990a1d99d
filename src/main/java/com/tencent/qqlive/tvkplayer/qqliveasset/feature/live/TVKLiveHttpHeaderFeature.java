/*
 * Copies per-stream HTTP headers from the live CGI response into the video info.
 * parseLiveCGIResponse reads the "http_header" object and stores it as a flat string map, but only
 * when the info is a TVKYSPLiveVideoInfo. Other info types, and responses without that object,
 * leave the info unchanged. The feature adds nothing to the request and never matches by video
 * info. It returns auto or default strategies and no retry priority, so it affects playback only
 * through the stored headers.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TVKLiveHttpHeaderFeature extends TVKLivePlayerFeatureBase {
    @Override
    public void buildLiveCGIParams(@NonNull VideoInfoRequest requestParams, TVKVodInfoListener listener, @NonNull Map<String, String> params) {
    }

    @Override
    public void parseLiveCGIResponse(@NonNull TVKLiveVideoInfo liveVideoInfo, @NonNull JSONObject jsonObject) throws Exception {
        // optJSONObject yields null when the key is missing or is not an object, so a string or
        // array under "http_header" is ignored rather than throwing.
        JSONObject httpHeaderJson = jsonObject.optJSONObject("http_header");
        // Both checks are required: only the YSP info type has a header setter, and a null object
        // means there is nothing to store.
        if(liveVideoInfo instanceof TVKYSPLiveVideoInfo && httpHeaderJson != null) {
            ((TVKYSPLiveVideoInfo) liveVideoInfo).setHttpHeader(parseHttpHeader(httpHeaderJson));
        }
    }

    //----------------------------------------- implement ITVKPlayerFeature -----------------------------------------
    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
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
    public FeatureRetryPriority getRetryPriority() {
        return FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        return false;
    }

    @Override
    public boolean isSupportVideoPostProcess() {
        return false;
    }

    @Override
    public FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // Always false, so this feature never claims a stream through isMatchFeature and only acts
        // while the response is parsed.
        return false;
    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- public methods -----------------------------------------
    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam vodInputAsset, @NonNull TVKPlayerRuntimeParam runtimeParam) {

    }
    //----------------------------------------- end -----------------------------------------

    //----------------------------------------- private methods -----------------------------------------
    private HashMap<String, String> parseHttpHeader(JSONObject httpHeaderJson) throws JSONException {
        // Each call builds a new map; an empty header object yields an empty map, which is still
        // passed to setHttpHeader.
        HashMap<String, String> httpHeader = new HashMap<>();
        if (httpHeaderJson != null) {
            Iterator<String> keySet = httpHeaderJson.keys();
            while (keySet.hasNext()) {
                // JSON object keys are unique, so no put below overwrites an earlier entry from
                // the same call.
                String key = String.valueOf(keySet.next());
                // optString turns non-string values into text, so a number 5 is stored as "5" and
                // a nested object as its JSON text.
                String value = httpHeaderJson.optString(key);
                httpHeader.put(key, value);
            }
        }
        return httpHeader;
    }
    //----------------------------------------- end -----------------------------------------
}
