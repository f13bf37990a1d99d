package com.dalvofen.comm.player.player;

/**
 * Hears the end of playback of a VideoView.
 */
public interface PlayerStateListener {
    void onPlayComplete();
}
