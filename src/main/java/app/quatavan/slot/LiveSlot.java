/*
 * Holds one playback slot: a QuataVanPlayer, its QuataVanPlayerView, the VideoInfo shown and a
 * position index, kept in public fields with plain getters and setters.
 */
package app.quatavan.slot;

import com.tencent.videolite.android.business.quatavan.view.QuataVanPlayerView;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.quatavan.player.QuataVanPlayer;

/**
 * 多路播放
 */
public class LiveSlot {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public int index;
    public QuataVanPlayer player;
    public QuataVanPlayerView playerView;
    public VideoInfo videoInfo;

    public LiveSlot(QuataVanPlayer player) {
        // Starts at -1, so isFirst stays false until setIndex gives the slot a position; only
        // index 0 counts as first, and playerView and videoInfo stay null until set.
        this.index = -1;
        this.player = player;
    }

    public int getIndex() {
        return this.index;
    }

    public QuataVanPlayer getPlayer() {
        return this.player;
    }

    public QuataVanPlayerView getPlayerView() {
        return this.playerView;
    }

    public VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public boolean isFirst() {
        return this.index == 0;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPlayer(QuataVanPlayer quataVanPlayer) {
        this.player = quataVanPlayer;
    }

    public void setPlayerView(QuataVanPlayerView quataVanPlayerView) {
        this.playerView = quataVanPlayerView;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
