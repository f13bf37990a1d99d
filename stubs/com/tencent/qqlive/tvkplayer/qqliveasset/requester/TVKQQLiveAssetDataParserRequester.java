// Stand-in for TVKQQLiveAssetDataParserRequester of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class TVKQQLiveAssetDataParserRequester extends com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKQQLiveAssetRequester {
    public TVKQQLiveAssetDataParserRequester(com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerContext a0, android.os.Looper a1, com.tencent.qqlive.tvkplayer.qqliveasset.requester.TVKHookOnNetVideoInfoListener a2) { }
    protected TVKQQLiveAssetDataParserRequester() { }
}
