// Stand-in for SystemMediaPlayer of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.player.system;

public class SystemMediaPlayer implements com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase {
    public SystemMediaPlayer(android.content.Context a0, com.tencent.qqlive.multimedia.tvkplayer.player.RenderSurface a1) { }
    protected SystemMediaPlayer() { }
    private boolean mOutputMute;
    public void bindSurface(com.tencent.qqlive.multimedia.tvkplayer.player.RenderSurface a0) {}
    public int captureImageInTime(java.lang.String a0, int a1, int a2, int a3, int a4, int a5, long a6) { return 0; }
    public long getOpenFileTimeMs() { return 0; }
    public long getPlayerBufferedDataSize() { return 0; }
    public int getPlayingSliceNO() { return 0; }
    public boolean isOutputMute() { return mOutputMute; }
    public boolean isPausing() { return false; }
    public void openPlayerByURL(java.lang.String a0, java.lang.String[] a1, long a2, long a3) {}
    public void openPlayerByURL(java.lang.String a0, java.lang.String[] a1, long a2, long a3, boolean a4) {}
    public void seekToNextClip() {}
    public void setAVFrameOutCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.AVFrameOutCallBack a0) {}
    public void setAudioGainRatio(float a0) {}
    public void setAudioPcmOutput(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.PLAYER_AVFRAME_TYPE a0) {}
    public void setConfigMap(java.lang.String a0, java.lang.String a1) {}
    public void setHttpHeader(java.util.Map<java.lang.String,java.lang.String> a0) {}
    public void setIOReaderCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.IOReaderCallBack a0) {}
    public void setMonetProcess(com.tencent.qqlive.multimedia.tvkmonet.processor.MonetProcessor a0) {}
    public boolean setOutputMute(boolean a0) { mOutputMute = a0; return false; }
    public void setPlayerCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.IPlayerBaseCallBack a0) {}
    public void setVideoCaptureCallBack(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.VideoCaptureCallBack a0) {}
    public void setVideoFrameOutput(com.tencent.qqlive.multimedia.tvkplayer.player.ITVKPlayerBase.PLAYER_AVFRAME_TYPE a0) {}
    public void switchDefForURL(java.lang.String a0, java.lang.String[] a1) {}
    public void updateRenderSurface(com.tencent.qqlive.multimedia.tvkplayer.player.RenderSurface a0) {}
}
