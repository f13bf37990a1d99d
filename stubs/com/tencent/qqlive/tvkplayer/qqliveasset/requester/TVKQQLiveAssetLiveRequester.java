// Stand-in for TVKQQLiveAssetLiveRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class TVKQQLiveAssetLiveRequester extends com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester {
    public TVKQQLiveAssetLiveRequester(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, android.os.Looper a1, com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKHookOnNetVideoInfoListener a2) { }
    protected TVKQQLiveAssetLiveRequester() { }
}
