/*
 * Start and end callbacks that PlaybackDispatcher invokes on its last listener.
 */
package app.touch;

public interface PlaybackListener {
    void onStart();
    void onEnd();
}
