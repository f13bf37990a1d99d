/*
 * Callback type accepted by Player2.addPlayerEventListener and setPlayerStateListener for player
 * events.
 */
package app.player.core;

public interface PlayerEventListener {

    /**
     * 当播放事件发生的时候 触发
     */
    void onPlayerEvent(PlayerEvent playerEvent);
}
