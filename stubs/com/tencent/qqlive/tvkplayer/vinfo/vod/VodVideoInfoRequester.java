// Stand-in for VodVideoInfoRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class VodVideoInfoRequester implements com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequester {
    public VodVideoInfoRequester(android.os.Looper a0) { }
    protected VodVideoInfoRequester() { }
    public void cancelRequest(int a0) {}
    public void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
    public int requestVodInfo(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public int requestVodInfoInBackground(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public int requestVodInfoWithParams(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2, com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequester.RequestParams a3) { return 0; }
    public int requestVodInfoWithRetry(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public void setCallback(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0) {}
    public void setCallback(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequester.VideoInfoCallback a0) {}
    public void setOfflineCacheProvider(com.tencent.qqlive.tvkplayer.vinfo.api.OfflineCacheProvider a0) {}
}
