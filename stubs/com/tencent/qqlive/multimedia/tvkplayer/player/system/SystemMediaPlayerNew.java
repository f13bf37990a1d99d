// Stand-in for SystemMediaPlayerNew of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.system;

public class SystemMediaPlayerNew implements com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew {
    public SystemMediaPlayerNew(android.content.Context a0) { }
    protected SystemMediaPlayerNew() { }
    private boolean mOutputMute;
    public int captureImageInTime(java.lang.String a0, int a1, int a2, int a3, int a4, int a5, long a6) { return 0; }
    public void forcedToHardareDecoder() {}
    public int getBufferPercent() { return 0; }
    public long getCurrentPositionMs() { return 0; }
    public long getDurationMs() { return 0; }
    public java.lang.String getHlsTagInfo(java.lang.String a0) { return null; }
    public long getOpenFileTimeMs() { return 0; }
    public long getPlayerBufferLenMs() { return 0; }
    public long getPlayerBufferedDataSize() { return 0; }
    public int getPlayerDescriptionId() { return 0; }
    public long getPlayerLongInfo(int a0) { return 0; }
    public int getPlayingSliceNO() { return 0; }
    public java.lang.String getStreamDumpInfo() { return null; }
    public int getVideoHeight() { return 0; }
    public int getVideoRotation() { return 0; }
    public int getVideoWidth() { return 0; }
    public boolean isOutputMute() { return mOutputMute; }
    public boolean isPausing() { return false; }
    public boolean isPlaying() { return false; }
    public void onAudioFrame(byte[] a0, int a1, int a2, long a3) {}
    public void onCaptureError(int a0, int a1) {}
    public void onCaptureImage(int a0, long a1, int a2, int a3, android.graphics.Bitmap a4, long a5) {}
    public void onEvent(int a0, int a1, int a2, java.lang.Object a3) {}
    public long onGetSize(java.lang.String a0) { return 0; }
    public long onOpen(java.lang.String a0) { return 0; }
    public long onRead(java.lang.String a0, byte[] a1, int a2, long a3) { return 0; }
    public void onVideoFrame(byte[] a0, int a1, int a2, int a3, long a4) {}
    public void onYuvFrame(byte[] a0, byte[] a1, byte[] a2, int a3, int a4, int a5, long a6) {}
    public void openPlayerByURL(java.lang.String a0, java.lang.String[] a1, long a2, long a3) {}
    public void pause() {}
    public void releaseWithoutStop() {}
    public void seekTo(int a0, int a1) {}
    public void setAVFrameOutCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew.AVFrameOutListener a0) {}
    public void setAudioGainRatio(float a0) {}
    public void setCgiDurationMs(long a0) {}
    public void setConfigMap(java.lang.String a0, java.lang.String a1) {}
    public void setDrmInfo(java.lang.String a0, java.lang.String a1) {}
    public void setExtraParameters(int a0, int a1) {}
    public void setExtraParameters(int a0, int a1, long a2, long a3) {}
    public void setHeadPhonePlug(int a0, boolean a1) {}
    public void setHttpHeader(java.util.Map<java.lang.String,java.lang.String> a0) {}
    public void setIOReaderCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew.IOReaderListener a0) {}
    public void setLoopback(boolean a0, long a1, long a2) {}
    public void setNextDataSource(java.lang.String a0) {}
    public boolean setOutputMute(boolean a0) { mOutputMute = a0; return false; }
    public int setPlaySpeedRatio(float a0) { return 0; }
    public void setPlayerCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew.PlayerEventListener a0) {}
    public void setStartAndEndPosition(long a0, long a1) {}
    public void setSurface(android.view.Surface a0) {}
    public void setVideoCaptureCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew.VideoCaptureListener a0) {}
    public void setVideoFrameOutput(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBaseNew.PLAYER_AVFRAME_TYPE a0) {}
    public void start() {}
    public void stop() {}
    public void switchAudioTrackForURL(java.lang.String a0, java.lang.String a1) {}
    public void switchDefForURL(java.lang.String a0, java.lang.String[] a1) {}
}
