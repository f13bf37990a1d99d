// Stand-in for Player of the video editing SDK, which is not served: nothing is decoded or drawn. It keeps
// the item, the play range and the position, which follows the clock while playing (looping or stopping at
// the range's end), and tells its listener when it plays, pauses or seeks.
package com.tencent.tav.player;

import android.os.SystemClock;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;

public class Player {
    private PlayerItem item;
    private IPlayer.PlayerListener listener;
    private CMTimeRange playRange;
    private boolean loop;
    private boolean playing;
    private boolean released;
    /** Position when play last began, or at the last pause or seek. */
    private long baseUs;
    private long playingSinceMs;
    public Player(com.tencent.tav.player.PlayerItem a0) { item = a0; }
    protected Player() { }
    public synchronized IPlayer.PlayerStatus currentStatus() {
        return isPlaying() ? IPlayer.PlayerStatus.PLAYING : positionUs() >= endUs() ? IPlayer.PlayerStatus.FINISHED : IPlayer.PlayerStatus.PAUSED;
    }
    public com.tencent.tav.coremedia.CMTime duration() { return item == null ? CMTime.CMTimeZero : item.getAsset().getDuration(); }
    public com.tencent.tav.coremedia.CGRect getGlViewport() { return null; }
    public synchronized boolean isPlaying() { return playing && (loop || positionUs() < endUs()); }
    public synchronized boolean isReleased() { return released; }
    public synchronized void pause() {
        if (!playing) return;
        baseUs = positionUs();
        playing = false;
        notifyStatus(IPlayer.PlayerStatus.PAUSED);
    }
    public synchronized void play() {
        if (released || isPlaying()) return;
        baseUs = positionUs() >= endUs() ? startUs() : positionUs();
        playingSinceMs = SystemClock.uptimeMillis();
        playing = true;
        notifyStatus(IPlayer.PlayerStatus.PLAYING);
    }
    public synchronized com.tencent.tav.coremedia.CMTime position() { return CMTime.fromUs(positionUs()); }
    public synchronized void release() { playing = false; released = true; }
    public synchronized void seekToTime(com.tencent.tav.coremedia.CMTime a0) {
        baseUs = a0 == null ? 0L : a0.getTimeUs();
        playingSinceMs = SystemClock.uptimeMillis();
        if (listener != null) listener.onPositionChanged(position());
    }
    public void setBgColor(int a0) {}
    public synchronized void setLoop(boolean a0) { loop = a0; }
    public synchronized void setPlayRange(com.tencent.tav.coremedia.CMTimeRange a0) { playRange = a0; }
    public void setPlayerListener(app.raldania.player.GPaiPlayer a0) { listener = a0; }
    public void setRenderContextParams(com.tencent.tav.decoder.RenderContextParams a0) {}
    /**
     * The volume is ignored in this stub, unlike the SDK's player, which applies it to playback.
     */
    public void setVolume(float a0) {}
    public void update(com.tencent.tav.player.PlayerItem a0, com.tencent.tav.coremedia.CMTime a1, com.tencent.tav.player.OnCompositionUpdateListener a2) {
        synchronized (this) { item = a0; }
        seekToTime(a1);
        if (a2 != null) a2.onUpdated(this, true);
    }
    public void updateViewport(int a0, int a1) {}

    private long startUs() { return playRange == null ? 0L : playRange.getStartUs(); }
    private long endUs() { return playRange == null ? duration().getTimeUs() : Math.min(playRange.getEndUs(), duration().getTimeUs()); }
    private long positionUs() {
        if (!playing) return baseUs;
        long nowUs = baseUs + (SystemClock.uptimeMillis() - playingSinceMs) * 1000L;
        long startUs = startUs(), endUs = endUs();
        if (nowUs < endUs) return nowUs;
        return loop && endUs > startUs ? startUs + (nowUs - startUs) % (endUs - startUs) : endUs;
    }
    private void notifyStatus(IPlayer.PlayerStatus status) {
        if (listener != null) listener.onStatusChanged(status);
    }
}
