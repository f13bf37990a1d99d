/*
 * Callbacks for playback events: a received URL, loading changes and progress updates.
 */
package app.cast.dlna;

public interface PlaybackListener {
    void onUrlReceived(String url);

    void onLoadingChanged(boolean isLoading);

    void onProgressChanged(long position, long duration);
}
