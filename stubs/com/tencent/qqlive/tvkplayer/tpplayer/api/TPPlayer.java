// Stand-in for TPPlayer of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tpplayer.api;

public class TPPlayer {
    public long getCurrentPositionMs() { return 0; }
    public long getDuration() { return 0; }
    public void pause() {}
    public void prepareAsync() {}
    public void release() {}
    public void seekTo(int a0) {}
    public void seekWithMode(int a0, int a1, long a2) {}
    public void setAudioGain(float a0) {}
    public void setListener(com.tencent.qqlive.tvkplayer.ad.player.AdMediaPlayer.PlayerEventListener a0) {}
    public void setLoopPlay(boolean a0) {}
    public void setMediaAsset(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0) {}
    public void setOptionalParam(com.tencent.thumbplayer.api.optionalparam.TPOptionalParam a0) {}
    public void setOutputMute(boolean a0) {}
    public void setSpeed(float a0) {}
    public void setSurface(android.view.Surface a0) {}
    public void start() {}
    public void stop() {}
}
