/*
 * Player event callbacks plus a player accessor, used by PlayerDispatcher.
 */
package app.touch;

public interface PlayerListener {
    void onPrepared();
    void onPlaying();
    void onPaused();
    void onFullscreenChanged(boolean fullscreen, boolean dorientationChanged);
    void onData(Object data);
    Object getPlayer();
}
