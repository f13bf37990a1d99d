package app.zalrezo.view;

/**
 * Listener handed to ZalreZoView.bindViewContainers for show and hide events.
 */
public interface PlayerStateListener {
    void onHide();

    void onShow();
}
