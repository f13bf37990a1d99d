// Stand-in for VodInfoProvider of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.provider;

public class VodInfoProvider implements com.tencent.qqlive.tvkplayer.vinfo.api.VodVideoInfoProvider {
    public VodInfoProvider(android.os.Looper a0) { }
    protected VodInfoProvider() { }
    public void cancelRequest(int a0) {}
    public void onFailure(int a0, com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a1) {}
    public void onSuccess(int a0, com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo a1) {}
    public int requestVideoInfo(java.lang.String a0, com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoCallback a1) { return 0; }
    public void setContext(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0) {}
    public void setCallback(com.tencent.qqlive.tvkplayer.vinfo.api.VodVideoInfoProvider.VodInfoCallback a0) {}
}
