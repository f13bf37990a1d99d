// Stand-in for AdEventObserver of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.api;

public class AdEventObserver {
    public void onAdCallPlayerOpen(int a0, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a1) {}
    public void onAdCgiError(int a0, int a1, int a2, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdErrorInfo a3) {}
    public void onAdComplete(int a0, long a1) {}
    public void onAdDebugTrackingInfo(int a0, java.lang.Object a1) {}
    public void onAdLoadFinish(int a0, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a1) {}
    public void onAdOpen(int a0, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a1) {}
    public void onAdPause(int a0, long a1) {}
    public void onAdPlayError(int a0, int a1, int a2, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdErrorInfo a3) {}
    public void onAdPlaying(int a0, long a1) {}
    public void onAdPrepared(int a0, long a1, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a2) {}
    public void onAdReceived(int a0, long a1, java.util.HashMap a2, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a3) {}
    public void onAdRequest(int a0, java.lang.String a1, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a2) {}
    public void onAdSendCgiRequest(int a0, com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a1) {}
    public void onPlayerOpenAd(com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo a0) {}
}
