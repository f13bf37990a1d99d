// Stand-in for IQAdManager of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class IQAdManager {
    public void closeAd(int a0) {}
    public long getAdCurrentPosition() { return 0; }
    public com.tencent.qqlive.playerinterface.QAdStatus getAdStatus() { return null; }
    public long getRemainTime() { return 0; }
    public boolean onKeyEvent(android.view.KeyEvent a0) { return false; }
    public void onPlayerEvent(int a0, int a1, int a2, java.lang.String a3, java.lang.Object a4) {}
    public boolean onTouchEvent(android.view.View a0, android.view.MotionEvent a1) { return false; }
    public boolean pauseAd() { return false; }
    public void releaseAd() {}
    public void setAudioGainRatio(float a0) {}
    public void setConfigInfo(com.tencent.qqlive.playerinterface.QAdCommonInfo a0) {}
    public void setEnableClick(boolean a0) {}
    public void setOutputMute(boolean a0) {}
    public void setQAdMgrListener(com.tencent.qqlive.tvkplayer.ad.logic.TVKAdManager.AdMgrListener a0) {}
    public void setQAdMgrListener(java.lang.Object a0) {}
    public void setRealTimeStrategy(java.util.Map a0) {}
    public boolean skipAd(int a0) { return false; }
    public boolean startAd() { return false; }
    public void updateFrameAdViewGroup(android.view.ViewGroup a0) {}
    public void updateHLSAdList(java.util.List a0) {}
    public void updatePlayerView(android.view.ViewGroup a0) {}
    public void updateDefinition(java.lang.String a0) {}
    public void updateUserInfo(com.tencent.qqlive.playerinterface.QAdUserInfo a0) {}
    public void updateVideoInfo(com.tencent.qqlive.playerinterface.QAdVideoInfo a0) {}
}
