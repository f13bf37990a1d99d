// Stand-in for LiveVideoInfoProviderImpl of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.live;

public class LiveVideoInfoProviderImpl implements com.tencent.qqlive.tvkplayer.vinfo.api.LiveVideoInfoProvider {
    public LiveVideoInfoProviderImpl(android.os.Looper a0) { }
    protected LiveVideoInfoProviderImpl() { }
    public void cancelRequest(int a0) {}
    public void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1, com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo a2) {}
    public void onSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo a1) {}
    public int requestLiveInfo(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public int requestLiveInfoInBackground(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public int requestLiveInfoWithRetry(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener a2) { return 0; }
    public void setCallback(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0) {}
    public void setCallback(com.tencent.qqlive.tvkplayer.vinfo.api.LiveVideoInfoProvider.LiveInfoCallback a0) {}
}
