// Stand-in for TPPlayerListeners of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.tpplayer;

public class TPPlayerListeners {
    public TPPlayerListeners(java.lang.String a0) { }
    protected TPPlayerListeners() { }
    public void clear() {}
    public void onAudioFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPAudioFrameBuffer a1) {}
    public void onCompletion(com.tencent.thumbplayer.api.player.ITPPlayer a0) {}
    public void onError(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPError a1) {}
    public void onInfo(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, com.tencent.thumbplayer.api.common.TPOnInfoParam a2) {}
    public void onPrepared(com.tencent.thumbplayer.api.player.ITPPlayer a0) {}
    public void onSeekComplete(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1) {}
    public void onSnapshotFailed(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, com.tencent.thumbplayer.api.common.TPError a2) {}
    public void onSnapshotSuccess(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, long a2, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a3) {}
    public void onSubtitleDataOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPSubtitleData a1) {}
    public void onVideoFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a1) {}
    public void onVideoSizeChanged(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, int a2) {}
    public int onCompletion(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0) { return 0; }
    public int onDebugTrackingInfo(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, com.tencent.thumbplayer.api.common.TPDebugTrackingInfo a1) { return 0; }
    public int onError(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, com.tencent.thumbplayer.api.common.TPError a1) { return 0; }
    public long onGetRemainTimeBeforePlayMs(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0) { return 0; }
    public int onInfo(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, int a1, com.tencent.thumbplayer.api.common.TPOnInfoParam a2) { return 0; }
    public int onMediaAssetExpire(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, com.tencent.thumbplayer.api.player.ITPMediaAssetRequest a1) { return 0; }
    public int onPrepared(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0) { return 0; }
    public int onSeekComplete(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, long a1) { return 0; }
    public int onSnapshotFailed(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, long a1, com.tencent.thumbplayer.api.common.TPError a2) { return 0; }
    public int onSnapshotSuccess(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, long a1, long a2, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a3) { return 0; }
    public int onStateChanged(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, int a1, int a2) { return 0; }
    public int onStopAsyncComplete(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0) { return 0; }
    public long onVideoSizeChanged(com.tencent.thumbplayer.tpplayerv2.player.TPPlayer a0, int a1, int a2) { return 0; }
    public void setOnAudioFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnAudioFrameOutListener a0) {}
    public void setOnAudioProcessFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnAudioProcessFrameOutListener a0) {}
    public void setOnCompletionListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnCompletionListener a0) {}
    public void setOnDebugTrackingInfoListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnDebugTrackingInfoListener a0) {}
    public void setOnErrorListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnErrorListener a0) {}
    public void setOnGetRemainTimeBeforePlayListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnGetRemainTimeBeforePlayListener a0) {}
    public void setOnInfoListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnInfoListener a0) {}
    public void setOnMediaAssetExpireListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnMediaAssetExpireListener a0) {}
    public void setOnPreparedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnPreparedListener a0) {}
    public void setOnSeekCompleteListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSeekCompleteListener a0) {}
    public void setOnSnapshotListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSnapshotListener a0) {}
    public void setOnStateChangedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnStateChangedListener a0) {}
    public void setOnStopAsyncCompleteListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnStopAsyncCompleteListener a0) {}
    public void setOnSubtitleDataOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnSubtitleDataOutListener a0) {}
    public void setOnVideoFrameOutListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnVideoFrameOutListener a0) {}
    public void setOnVideoSizeChangedListener(com.tencent.thumbplayer.api.player.ITPPlayerListener.IOnVideoSizeChangedListener a0) {}
}
