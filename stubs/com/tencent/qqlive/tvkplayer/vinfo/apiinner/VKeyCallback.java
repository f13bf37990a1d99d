// Stand-in for VKeyCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.apiinner;

public class VKeyCallback {
    public void onVkeyFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onVkeySuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
    public void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
}
