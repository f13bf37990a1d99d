// Stand-in for ITVKQQLiveAssetPlayer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.api;

public class ITVKQQLiveAssetPlayer {
    public void startUpdateLiveVkey(int a0) {}
    public static class ITVKQQLiveAssetPlayerListener {
        public void onError(int a0, int a1, int a2, java.lang.String a3, java.lang.Object a4) {}
        public void onInfo(int a0, long a1, long a2, java.lang.Object a3) {}
        public static void onNetVideoInfo(com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a0) {}
        public static void onNetVideoInfoFailed(com.tencent.qqlive.tvkplayer.vinfo.api.CgiErrorInfo a0) {}
        public void onVideoPreparing() {}
    }
}
