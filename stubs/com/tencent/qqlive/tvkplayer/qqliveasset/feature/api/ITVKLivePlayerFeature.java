// Stand-in for ITVKLivePlayerFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.api;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;

import java.util.Map;

import org.json.JSONObject;

public interface ITVKLivePlayerFeature extends ITVKPlayerFeature {
    void buildLiveCGIParams(VideoInfoRequest request, TVKVodInfoListener listener, Map<String, String> requestMap);
    void parseLiveCGIResponse(TVKLiveVideoInfo liveVideoInfo, JSONObject jsonObject) throws Exception;
}
