// Stand-in for ITPPlayer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.player;

/**
 * Player interface declared with no implementation behind it in this stub, so nothing here plays
 * media or fires callbacks. Its own callback methods are defaults: the void ones do nothing and
 * onGetRemainTimeBeforePlayMs returns 0.
 */
public interface ITPPlayer {
    void addAudioTrackSource(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, java.lang.String a1);
    void addOptionalParam(com.tencent.thumbplayer.api.optionalparam.TPOptionalParam<?> a0);
    void addSubtitleTrackSource(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, java.lang.String a1);
    void deselectTrackAsync(int a0);
    void deselectTrackAsync(int a0, long a1);
    long getAvailablePositionMs();
    long getCurrentPositionMs();
    int getCurrentState();
    long getDurationMs();
    int getHeight();
    int getPlayerCoreType();
    com.tencent.thumbplayer.api.common.TPProgramInfo[] getProgramInfo();
    java.lang.String getProperty(java.lang.String a0);
    com.tencent.thumbplayer.api.report.v2.ITPReportExtendedController getReportExtendedController();
    com.tencent.thumbplayer.api.report.v1.ITPBusinessReportManager getReportManager();
    com.tencent.thumbplayer.api.connection.ITPPlayerSynchronizer getSynchronizer();
    com.tencent.thumbplayer.api.common.TPTrackInfo[] getTrackInfo();
    int getWidth();
    default void onAudioFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPAudioFrameBuffer a1) {}
    default void onCompletion(com.tencent.thumbplayer.api.player.ITPPlayer a0) {}
    default void onDebugTrackingInfo(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPDebugTrackingInfo a1) {}
    default void onError(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPError a1) {}
    default long onGetRemainTimeBeforePlayMs(com.tencent.thumbplayer.api.player.ITPPlayer a0) { return 0; }
    default void onInfo(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, com.tencent.thumbplayer.api.common.TPOnInfoParam a2) {}
    default void onMediaAssetExpire(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.player.ITPMediaAssetRequest a1) {}
    default void onPrepared(com.tencent.thumbplayer.api.player.ITPPlayer a0) {}
    default void onSeekComplete(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1) {}
    default void onSnapshotFailed(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, com.tencent.thumbplayer.api.common.TPError a2) {}
    default void onSnapshotSuccess(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, long a2, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a3) {}
    default void onStateChanged(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, int a2) {}
    default void onStopAsyncComplete(com.tencent.thumbplayer.api.player.ITPPlayer a0) {}
    default void onSubtitleDataOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPSubtitleData a1) {}
    default void onVideoFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a1) {}
    default void onVideoSizeChanged(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, int a2) {}
    void pause();
    void pauseDownload();
    void prepareAsync();
    void release();
    void removeTrack(int a0);
    void reset();
    void resumeDownload();
    void seekToAsync(long a0);
    void seekToAsync(long a0, int a1, long a2);
    void seekToAsync(long a0, int a1);
    void seekToAsync(long a0, long a1);
    void selectProgramAsync(int a0);
    void selectProgramAsync(int a0, long a1);
    void selectTrackAsync(int a0);
    void selectTrackAsync(int a0, long a1);
    void setAudioMute(boolean a0);
    void setAudioNormalizeVolumeParams(java.lang.String a0);
    void setAudioVolume(float a0);
    void setDataSource(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0);
    void setLogTagPrefix(java.lang.String a0);
    void setLoopback(boolean a0);
    void setLoopback(boolean a0, long a1, long a2);
    void setOnAudioFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnAudioFrameOutListener a0);
    void setOnAudioProcessFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnAudioProcessFrameOutListener a0);
    void setOnCompletionListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnCompletionListener a0);
    void setOnDebugTrackingInfoListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnDebugTrackingInfoListener a0);
    void setOnErrorListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnErrorListener a0);
    void setOnGetRemainTimeBeforePlayListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnGetRemainTimeBeforePlayListener a0);
    void setOnInfoListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnInfoListener a0);
    void setOnMediaAssetExpireListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnMediaAssetExpireListener a0);
    void setOnPreparedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnPreparedListener a0);
    void setOnSeekCompleteListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSeekCompleteListener a0);
    void setOnSnapshotListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSnapshotListener a0);
    void setOnStateChangedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnStateChangedListener a0);
    void setOnStopAsyncCompleteListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnStopAsyncCompleteListener a0);
    void setOnSubtitleDataOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSubtitleDataOutListener a0);
    void setOnVideoFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnVideoFrameOutListener a0);
    void setOnVideoSizeChangedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnVideoSizeChangedListener a0);
    void setPlaySpeedRatio(float a0);
    void setRichMediaSynchronizer(com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer a0);
    void setSurface(android.view.Surface a0);
    void setSurfaceHolder(android.view.SurfaceHolder a0);
    void snapshotAsync(com.tencent.thumbplayer.api.snapshot.TPSnapshotParams a0);
    void snapshotAsync(com.tencent.thumbplayer.api.snapshot.TPSnapshotParams a0, long a1);
    void start();
    void stop();
    void stopAsync();
    void switchDataSourceAndSelectTrackAsync(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, int a1, int[] a2, long a3);
    void switchDataSourceAsync(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0);
    void switchDataSourceAsync(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, long a1);
    void switchDataSourceAsync(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, int a1);
    void switchDataSourceAsync(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, int a1, long a2);
}
