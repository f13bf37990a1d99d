// Stand-in for TPPlayerListener of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.api;

public interface TPPlayerListener {
    void onAudioFrameOut(com.tencent.thumbplayer.api.common.TPAudioFrameBuffer a0);
    com.tencent.thumbplayer.api.common.TPAudioFrameBuffer onAudioProcessFrameOut(com.tencent.thumbplayer.api.common.TPAudioFrameBuffer a0);
    void onCompletion();
    void onDebugTrackingInfo(com.tencent.thumbplayer.api.common.TPDebugTrackingInfo a0);
    void onError(com.tencent.thumbplayer.api.common.TPError a0);
    long onGetRemainTimeBeforePlayMs();
    void onInfo(int a0, com.tencent.thumbplayer.api.common.TPOnInfoParam a1);
    void onMediaAssetExpire(com.tencent.thumbplayer.api.player.ITPMediaAssetRequest a0);
    void onPrepared();
    void onSeekComplete(long a0);
    void onSnapshotFailed(long a0, com.tencent.thumbplayer.api.common.TPError a1);
    void onSnapshotSuccess(long a0, long a1, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a2);
    void onSubtitleDataOut(com.tencent.thumbplayer.api.common.TPSubtitleData a0);
    void onVideoFrameOut(com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a0);
    void onVideoSizeChanged(int a0, int a1);
}
