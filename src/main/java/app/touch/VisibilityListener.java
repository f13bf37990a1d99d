/*
 * Callback taking a visibility flag; VisibilityDispatcher chooses the recipients.
 */
package app.touch;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
