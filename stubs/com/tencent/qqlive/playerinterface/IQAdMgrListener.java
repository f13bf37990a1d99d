// Stand-in for IQAdMgrListener of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public interface IQAdMgrListener {
    void onAdCallPlayerOpen(int a0, com.tencent.qqlive.playerinterface.QAdExtraInfo a1);
    void onAdCompletion(int a0, long a1);
    void onAdDownloaded(int a0);
    void onAdError(int a0, int a1, int a2, com.tencent.qqlive.playerinterface.QAdErrorInfo a3);
    void onAdLoadFinish(int a0, com.tencent.qqlive.playerinterface.QAdExtraInfo a1);
    void onAdOpen(int a0, com.tencent.qqlive.playerinterface.QAdExtraInfo a1);
    void onAdPause(int a0, long a1);
    void onAdPlayError(int a0, int a1, int a2, com.tencent.qqlive.playerinterface.QAdErrorInfo a3);
    void onAdPlaying(int a0, long a1);
    void onAdPrepared(int a0, long a1, com.tencent.qqlive.playerinterface.QAdExtraInfo a2);
    void onAdProgressUpdate(int a0, long a1, long a2);
    void onAdReceived(int a0, long a1, java.util.List<com.tencent.qqlive.playerinterface.QAdVideoItem> a2, com.tencent.qqlive.playerinterface.QAdExtraInfo a3);
    void onAdRequestBegin(int a0, java.lang.String a1, com.tencent.qqlive.playerinterface.QAdExtraInfo a2);
    void onAdSendCgiRequest(int a0, com.tencent.qqlive.playerinterface.QAdExtraInfo a1);
    void onClickSkip(int a0, long a1, boolean a2, boolean a3, int a4);
    java.lang.Object onCustomCommand(int a0, java.lang.String a1, java.lang.Object a2);
    void onDetailInfo(int a0, java.lang.Object a1);
    void onExitFullScreenClick(int a0);
    void onFinishAd(int a0);
    void onFullScreenClick(int a0);
    long onGetPlayerPosition();
    void onLandingViewClosed(int a0);
    void onLandingViewWillPresent(int a0);
    void onMidAdCountDown(int a0, long a1, long a2);
    void onMidAdCountDownCompletion(int a0);
    void onMidAdCountDownStart(int a0, long a1, long a2);
    void onPauseAdApplied(int a0);
    void onResumeAdApplied(int a0);
    void onReturnClick(int a0, long a1);
    void onSwitchScrollAd(int a0, java.lang.Object a1, java.lang.Object a2);
    void onWarnerTipClick(int a0);
}
