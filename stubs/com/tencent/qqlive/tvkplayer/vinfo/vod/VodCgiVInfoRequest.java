// Stand-in for VodCgiVInfoRequest of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class VodCgiVInfoRequest {
    public VodCgiVInfoRequest(int a0, com.tencent.qqlive.tvkplayer.vinfo.vod.VodRequestBuilder a1, com.tencent.qqlive.tvkplayer.vinfo.vod.OfflineVInfoParser a2, com.tencent.qqlive.tvkplayer.vinfo.apiinner.VInfoCallback a3) { }
    protected VodCgiVInfoRequest() { }
    public void cancel() {}
    public void setLogCallback(com.tencent.qqlive.tvkplayer.context.PlayerContext a0) {}
    public void start() {}
}
