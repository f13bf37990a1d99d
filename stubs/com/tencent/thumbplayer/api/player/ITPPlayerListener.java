// Stand-in for ITPPlayerListener of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.player;

public class ITPPlayerListener {
    public static interface IOnAudioFrameOutListener {
    }
    public static class IOnAudioProcessFrameOutListener {
    }
    public static interface IOnCompletionListener {
    }
    public static interface IOnDebugTrackingInfoListener {
    }
    public static interface IOnErrorListener {
    }
    public static interface IOnGetRemainTimeBeforePlayListener {
    }
    public static interface IOnInfoListener {
    }
    public static interface IOnMediaAssetExpireListener {
    }
    public static interface IOnPreparedListener {
    }
    public static interface IOnSeekCompleteListener {
    }
    public static interface IOnSnapshotListener {
    }
    public static interface IOnStateChangedListener {
    }
    public static interface IOnStopAsyncCompleteListener {
    }
    public static interface IOnSubtitleDataOutListener {
    }
    public static interface IOnVideoFrameOutListener {
    }
    public static interface IOnVideoSizeChangedListener {
    }
}
