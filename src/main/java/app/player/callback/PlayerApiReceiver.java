/*
 * Implemented by objects that must be handed a VideoPlayer.
 */
package app.player.callback;

import app.videoplayer.VideoPlayer;

public interface PlayerApiReceiver {

    void setPlayerApi(VideoPlayer videoPlayer);
}
