// Stand-in for TVKHookOnNetVideoInfoListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public class TVKHookOnNetVideoInfoListener implements com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener {
    public TVKHookOnNetVideoInfoListener(com.tencent.qqlive.tvkplayer.qqliveasset.requester.ITVKOnNetVideoInfoListener a0, com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener a1) { }
    protected TVKHookOnNetVideoInfoListener() { }
}
