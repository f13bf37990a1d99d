// Stand-in for ResultDispatcher of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.apiinner;

public class ResultDispatcher {
    public void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
}
