// Stand-in for TVKQQLiveAssetVodRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class TVKQQLiveAssetVodRequester implements com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester {
    public TVKQQLiveAssetVodRequester(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, android.os.Looper a1, com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKHookOnNetVideoInfoListener a2) { }
    protected TVKQQLiveAssetVodRequester() { }
    @Override
    public int requestNetVideoInfo(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener a2) { return -1; }
    @Override
    public void cancelRequest(int a0) {}
}
