// Stand-in for Player of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.player;

public class Player {
    public Player(com.tencent.tav.player.PlayerItem a0) { }
    protected Player() { }
    public com.tencent.tav.player.IPlayer.PlayerStatus currentStatus() { return null; }
    public com.tencent.tav.coremedia.CMTime duration() { return null; }
    public com.tencent.tav.coremedia.CGRect getGlViewport() { return null; }
    public boolean isPlaying() { return false; }
    public boolean isReleased() { return false; }
    public void pause() {}
    public void play() {}
    public com.tencent.tav.coremedia.CMTime position() { return null; }
    public void release() {}
    public void seekToTime(com.tencent.tav.coremedia.CMTime a0) {}
    public void setBgColor(int a0) {}
    public void setLoop(boolean a0) {}
    public void setPlayRange(com.tencent.tav.coremedia.CMTimeRange a0) {}
    public void setPlayerListener(app.raldania.player.GPaiPlayer a0) {}
    public void setRenderContextParams(com.tencent.tav.decoder.RenderContextParams a0) {}
    public void setVolume(float a0) {}
    public void update(com.tencent.tav.player.PlayerItem a0, com.tencent.tav.coremedia.CMTime a1, com.tencent.tav.player.OnCompositionUpdateListener a2) {}
    public void updateViewport(int a0, int a1) {}
}
