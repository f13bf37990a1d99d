// Stand-in for ITVKOnNetVideoInfoListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.requester;

public interface ITVKOnNetVideoInfoListener {
    default void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1, com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a2) {}
    default void onSuccess(int a0, com.tencent.thumbplayer.api.asset.ITPMediaAsset a1, com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a2) {}
}
