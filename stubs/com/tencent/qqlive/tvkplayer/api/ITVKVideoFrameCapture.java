// Stand-in for ITVKVideoFrameCapture of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class ITVKVideoFrameCapture {
    public void addOnCaptureBufferedListener(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture.OnCaptureBufferedListener a0) {}
    public void addOnCaptureCompletionListener(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture.OnCaptureCompletionListener a0) {}
    public void addOnCaptureErrorListener(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture.OnCaptureErrorListener a0) {}
    public void addOnCaptureFrameOutListener(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture.OnCaptureFrameOutListener a0) {}
    public void addOnCapturePreparedListener(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture.OnCapturePreparedListener a0) {}
    public void captureVideoByVid(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a1, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a2, java.lang.String a3, int a4, int a5) {}
    public void captureVideoByUrl(android.content.Context a0, java.lang.String a1, int a2, int a3, com.tencent.qqlive.tvkplayer.api.TVKUserInfo a4, com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a5) {}
    public void release() {}
    public void seekToAccuratePos(int a0) {}
    public void start() {}
    public void stop() {}
    public interface OnCaptureBufferedListener {
        void onEndOfBuffering(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture a0);
        void onStartBuffering(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture a0);
    }
    public interface OnCaptureCompletionListener {
        void onCaptureCompletion(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture a0);
    }
    public interface OnCaptureErrorListener {
        boolean onError(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture a0, int a1, java.lang.String a2);
    }
    public interface OnCaptureFrameOutListener {
        void onVideoFrame(byte[] a0, int a1, int a2, int a3, int a4, long a5);
    }
    public interface OnCapturePreparedListener {
        void onCapturePrepared(com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture a0);
    }
}
