/*
 * Callback pair signalled when an overlay becomes visible or hidden.
 */
package app.player.overlay;

public interface OverlayVisibilityListener {
    void onShow();

    void onHide();
}
