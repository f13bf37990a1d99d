// Stand-in for TVKBaseQQLiveVodAssetRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class TVKBaseQQLiveVodAssetRequester {
    public TVKBaseQQLiveVodAssetRequester(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener a1) { }
    protected TVKBaseQQLiveVodAssetRequester() { }
    public void cancelRequest(int a0) {}
    public int requestNetVideoInfo(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoCallback a1, com.tencent.qqlive.tvkplayer.vinfo.api.callback.TVKVodInfoListener a2) { return 0; }
}
