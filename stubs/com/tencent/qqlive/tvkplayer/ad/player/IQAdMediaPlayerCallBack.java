// Stand-in for IQAdMediaPlayerCallBack of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.player;

public class IQAdMediaPlayerCallBack {
    public void onEvent(int a0, int a1, int a2, com.tencent.thumbplayer.api.common.TPDebugTrackingInfo a3) {}
    public void onEvent(int a0, int a1, int a2, java.lang.Object a3) {}
    public void onEvent(int a0, java.lang.Object a1, int a2, java.lang.Object a3) {}
}
