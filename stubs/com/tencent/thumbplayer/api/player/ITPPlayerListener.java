// Stand-in for ITPPlayerListener of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.player;

/**
 * Listener types handed to the matching ITPPlayer setters; each interface has the same signature
 * as the default callback of that name on ITPPlayer.
 */
public class ITPPlayerListener {
    public static interface IOnAudioFrameOutListener {
        void onAudioFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPAudioFrameBuffer a1);
    }
    /**
     * An empty class here, unlike its siblings, so it declares no callback for processed audio
     * frames.
     */
    public static class IOnAudioProcessFrameOutListener {
    }
    public static interface IOnCompletionListener {
        void onCompletion(com.tencent.thumbplayer.api.player.ITPPlayer a0);
    }
    public static interface IOnDebugTrackingInfoListener {
        void onDebugTrackingInfo(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPDebugTrackingInfo a1);
    }
    public static interface IOnErrorListener {
        void onError(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPError a1);
    }
    public static interface IOnGetRemainTimeBeforePlayListener {
        long onGetRemainTimeBeforePlayMs(com.tencent.thumbplayer.api.player.ITPPlayer a0);
    }
    public static interface IOnInfoListener {
        void onInfo(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, com.tencent.thumbplayer.api.common.TPOnInfoParam a2);
    }
    public static interface IOnMediaAssetExpireListener {
        void onMediaAssetExpire(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.player.ITPMediaAssetRequest a1);
    }
    public static interface IOnPreparedListener {
        void onPrepared(com.tencent.thumbplayer.api.player.ITPPlayer a0);
    }
    public static interface IOnSeekCompleteListener {
        void onSeekComplete(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1);
    }
    public static interface IOnSnapshotListener {
        void onSnapshotSuccess(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, long a2, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a3);
        void onSnapshotFailed(com.tencent.thumbplayer.api.player.ITPPlayer a0, long a1, com.tencent.thumbplayer.api.common.TPError a2);
    }
    public static interface IOnStateChangedListener {
        void onStateChanged(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, int a2);
    }
    public static interface IOnStopAsyncCompleteListener {
        void onStopAsyncComplete(com.tencent.thumbplayer.api.player.ITPPlayer a0);
    }
    public static interface IOnSubtitleDataOutListener {
        void onSubtitleDataOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPSubtitleData a1);
    }
    public static interface IOnVideoFrameOutListener {
        void onVideoFrameOut(com.tencent.thumbplayer.api.player.ITPPlayer a0, com.tencent.thumbplayer.api.common.TPVideoFrameBuffer a1);
    }
    public static interface IOnVideoSizeChangedListener {
        void onVideoSizeChanged(com.tencent.thumbplayer.api.player.ITPPlayer a0, int a1, int a2);
    }
}
