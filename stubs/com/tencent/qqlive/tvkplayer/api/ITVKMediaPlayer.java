// Stand-in for ITVKMediaPlayer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public interface ITVKMediaPlayer {
    default void onRealTimeInfoChange(int a0, java.lang.Object a1) {}
    default void openMediaPlayer(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a1, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a2, java.lang.String a3, long a4, long a5) {}
    default void openMediaPlayerByPfd(android.content.Context a0, android.os.ParcelFileDescriptor a1, long a2, long a3) {}
    default void openMediaPlayerByUrl(android.content.Context a0, java.lang.String a1, java.lang.String a2, long a3, long a4) {}
    default void openMediaPlayerByUrl(android.content.Context a0, java.lang.String a1, java.lang.String a2, long a3, long a4, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a5, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a6) {}
    default void pause() {}
    default void pauseDownload() {}
    default void release() {}
    default void resumeDownload() {}
    default void saveReport() {}
    default void seekTo(int a0) {}
    default void seekToAccuratePos(int a0) {}
    default void seekToAccuratePosFast(int a0) {}
    default void setLoopback(boolean a0) {}
    default void setLoopback(boolean a0, long a1, long a2) {}
    default boolean setOutputMute(boolean a0) { return false; }
    default void setVideoScaleParam(float a0) {}
    default void setXYaxis(int a0) {}
    default void start() {}
    default void stop() {}
    default void updateReportParam(com.tencent.qqlive.tvkplayer.api.TVKProperties a0) {}
    default void updateUserInfo(com.tencent.qqlive.tvkplayer.api.TVKUserInfo a0) {}
    default void updateVrReportParam(com.tencent.qqlive.tvkplayer.api.TVKProperties a0) {}
    default void addPlayerEventListener(com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener a0) {}
    default void addReportEventListener(com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener a0) {}
    default void addTrack(int a0, java.lang.String a1, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a2) {}
    default void addTrack(int a0, java.lang.String a1, java.lang.String a2) {}
    default int captureImageInTime(int a0, int a1) { return 0; }
    default void connectPostProcessor(com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor a0) {}
    default void connectPostProcessor(com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor a0) {}
    default void deselectTrack(int a0) {}
    default void disconnectPostProcessor(com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor a0) {}
    default long getAdCurrentPosition() { return 0; }
    default com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor getAudioFxProcessor() { return null; }
    default int getBufferPercent() { return 0; }
    default com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo getCurNetVideoInfo() { return null; }
    default int getCurrentBitrate() { return 0; }
    default long getCurrentPosition() { return 0; }
    default int getDownloadSpeed(int a0) { return 0; }
    default long getDuration() { return 0; }
    default java.lang.String getHlsTagInfo(java.lang.String a0) { return null; }
    default boolean getOutputMute() { return false; }
    default long getPlayedTime() { return 0; }
    default com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer getRichMediaSynchronizer() { return null; }
    default int getSelectedTrack(int a0) { return 0; }
    default java.lang.String getStreamDumpInfo() { return null; }
    default com.tencent.qqlive.tvkplayer.api.TVKTrackInfo[] getTrackInfo() { return null; }
    default com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor getVideoFxProcessor() { return null; }
    default int getVideoHeight() { return 0; }
    default int getVideoRotation() { return 0; }
    default com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase getVideoView() { return null; }
    default int getVideoWidth() { return 0; }
    default boolean isAdMidPagePresent() { return false; }
    default boolean isContinuePlaying() { return false; }
    default boolean isLoopBack() { return false; }
    default boolean isNeedPlayPostRollAd() { return false; }
    default boolean isPausing() { return false; }
    default boolean isPlaying() { return false; }
    default boolean isPlayingAD() { return false; }
    default boolean isADRunning() { return false; }
    default void removeAdMidPagePresent() {}
    default void selectTrack(com.tencent.qqlive.tvkplayer.api.TVKTrackInfo a0) {}
    default void deselectTrack(com.tencent.qqlive.tvkplayer.api.TVKTrackInfo a0) {}
    default void removeTrack(com.tencent.qqlive.tvkplayer.api.TVKTrackInfo a0) {}
    default void setOnAnchorAdListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnAnchorAdListener a0) {}
    default void onClickPause() {}
    default void onClickPause(android.view.ViewGroup a0) {}
    default boolean onKeyEvent(android.view.KeyEvent a0) { return false; }
    default void onRealTimeInfoChange(int a0, boolean a1) {}
    default void onRealTimeInfoChange(int a0, java.util.Map a1) {}
    default void onSkipAdResult(boolean a0) {}
    default boolean onTouchEvent(android.view.View a0, android.view.MotionEvent a1) { return false; }
    default void openMediaPlayerByUrl(android.content.Context a0, java.lang.String a1, java.lang.String a2, int a3, int a4) {}
    default void openMediaPlayerByUrl(android.content.Context a0, java.lang.String a1, java.lang.String a2, long a3, int a4) {}
    default void refreshPlayer() {}
    default void removePlayerEventListener(com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener a0) {}
    default void removeReportEventListener(com.tencent.qqlive.tvkplayer.api.ITVKReportEventListener a0) {}
    default void seekForLive(long a0) {}
    default void seekForStepForward(int a0) {}
    default void selectTrack(int a0) {}
    default void setAudioGainRatio(float a0) {}
    default void setNextLoopVideoInfo(com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a0, java.lang.String a1) {}
    default void setNextPlayerVideoInfo(com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a0) {}
    default void setOnAdClickedListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnAdClickedListener a0) {}
    default void setOnAdCustomCommandListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnAdCustomCommandListener a0) {}
    default void setOnAudioPcmDataListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnAudioPcmDataListener a0) {}
    default void setOnCaptureImageListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnCaptureImageListener a0) {}
    default void setOnCompletionListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnCompletionListener a0) {}
    default void setOnErrorListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnErrorListener a0) {}
    default void setOnGetUserInfoListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnGetUserInfoListener a0) {}
    default void setOnInfoListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnInfoListener a0) {}
    default void setOnLogoPositionListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnLogoPositionListener a0) {}
    default void setOnLoopbackChangedListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnLoopBackChangedListener a0) {}
    default void setOnMidAdListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnMidAdListener a0) {}
    default void setOnNetVideoInfoListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnNetVideoInfoListener a0) {}
    default void setOnPermissionTimeoutListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPermissionTimeoutListener a0) {}
    default void setOnPostRollAdListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPostRollAdListener a0) {}
    default void setOnPreAdListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPreAdListener a0) {}
    default void setOnScrollAdListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnScrollAdListener a0) {}
    default void setOnSeekCompleteListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnSeekCompleteListener a0) {}
    default void setOnVideoOutputFrameListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnVideoOutputFrameListener a0) {}
    default void setOnVideoPreparedListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnVideoPreparedListener a0) {}
    default void setOnVideoPreparingListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnVideoPreparingListener a0) {}
    default void setOnVideoSizeChangedListener(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnVideoSizeChangedListener a0) {}
    default void setPipStatusForReport(int a0) {}
    default void setPlaySpeedRatio(float a0) {}
    default void switchDefinition(com.tencent.qqlive.tvkplayer.api.TVKUserInfo a0, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a1, java.lang.String a2) {}
    default void switchDefinition(java.lang.String a0) {}
    default void switchDefinitionWithReopen(com.tencent.qqlive.tvkplayer.api.TVKUserInfo a0, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a1, java.lang.String a2) {}
    default void updatePlayerVideoView(com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a0) {}
    default void verifyLiveInfo(com.tencent.qqlive.tvkplayer.api.TVKUserInfo a0, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a1) {}
    public static interface OnAdClickedListener {
        default void onAdExitFullScreenClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onAdFullScreenClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onAdReturnClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onAdSkipClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, boolean a1, int a2) {}
        default void onAdWarnerTipClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onEnterVipTipClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onLandingViewClosed(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onLandingViewFail(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onLandingViewWillPresent(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onVolumeChange(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, float a1) {}
    }
    public static class OnAdCustomCommandListener {
    }
    public static class OnAnchorAdListener {
    }
    public static class OnAudioPcmDataListener {
    }
    public static interface OnCaptureImageListener {
        default void onCaptureImageSucceed(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2, int a3, android.graphics.Bitmap a4) {}
        default void onCaptureImageFailed(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2) {}
    }
    public static interface OnCompletionListener {
        default void onCompletion(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
    }
    public static interface OnErrorListener {
        default boolean onError(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2, int a3, java.lang.String a4, java.lang.Object a5) { return onError(a0, a2, a3, a5); }
        default boolean onError(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2, java.lang.Object a3) { return false; }
    }
    public static interface OnGetUserInfoListener {
        default com.tencent.qqlive.tvkplayer.api.TVKUserInfo onGetUserInfo(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) { return null; }
    }
    public static interface OnInfoListener {
        default boolean onInfo(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2, java.lang.Object a3) { return false; }
        default boolean onInfo(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, java.lang.Object a2) { return false; }
    }
    public static class OnLogoPositionListener {
    }
    public static class OnLoopBackChangedListener {
    }
    public static class OnMidAdListener {
    }
    public static interface OnNetVideoInfoListener {
        default void onNetVideoInfo(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo a1) {}
        default void onNetVideoInfoFailed(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo a1) {}
    }
    public static interface OnPermissionTimeoutListener {
        default void onPermissionTimeout(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
    }
    public static class OnPostRollAdListener {
    }
    public static interface OnPreAdListener {
        default void onPreAdAutoClose(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdCloseClick(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdClosedByHand(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdPlayCompleted(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdPrepared(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, long a1) {}
        default void onPreAdPreparing(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdShowFailed(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onPreAdWillShow(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
    }
    public static class OnScrollAdListener {
    }
    public static interface OnSeekCompleteListener {
        default void onSeekComplete(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
    }
    public static class OnVideoOutputFrameListener {
    }
    public static interface OnVideoPreparedListener {
        void onVideoPrepared(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0);
    }
    public static interface OnVideoPreparingListener {
        default void onVideoPreparing(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0) {}
        default void onVideoPreparing(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, java.lang.String a1) {}
    }
    public static interface OnVideoSizeChangedListener {
        default void onVideoSizeChanged(com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer a0, int a1, int a2) {}
    }
}
