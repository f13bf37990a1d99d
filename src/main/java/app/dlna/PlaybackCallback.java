/*
 * Reports finish state, play position, current URL and playing changes, and releases the player.
 */
package app.dlna;

/**
 * 播放状态回调接口
 */
public interface PlaybackCallback {
    
    boolean isFinished();
    
    void release();

    long getPlayPosition();

    void onPlayingChanged(boolean isPlaying);

    String getCurrentUrl();
}
