// Stand-in for ITVKQQLiveAssetRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class ITVKQQLiveAssetRequester {
    public void cancelRequest(int a0) {}
    public int requestNetVideoInfo(com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest a0, java.lang.Object a1, com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKFeatureParamGroup a2) { return 0; }
}
