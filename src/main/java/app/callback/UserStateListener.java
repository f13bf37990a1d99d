/*
 * Callback with a single no-argument notification that a user's state changed.
 */
package app.callback;

public interface UserStateListener {
    void onUserStateChanged();
}
