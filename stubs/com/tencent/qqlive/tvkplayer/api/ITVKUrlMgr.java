// Stand-in for ITVKUrlMgr of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class ITVKUrlMgr {
    public int getDlnaUrl(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a1, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a2, java.lang.String a3, int a4) { return 0; }
    public void setOnGetUrlListener(com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr.OnGetUrlListener a0) {}
    public static class ExtraVideoInfo {
    }
    public static class OnGetUrlListener {
        public void onGetUrl(com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr a0, int a1, java.lang.String a2, com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr.ExtraVideoInfo a3, com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a4) {}
        public void onGetUrlFailed(com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr a0, int a1, int a2, int a3, java.lang.Object a4) {}
    }
}
