// Stand-in for VInfoCallback of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.apiinner;

public class VInfoCallback {
    public void onVInfoFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onVInfoSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
}
