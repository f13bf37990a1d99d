package app.dlna;

/**
 * The floating player window (listening capsule) over the app's pages, registered in
 * ServiceRegistry.
 */
public interface FloatViewControl {

    void showFloatView();

    void restoreFloatView();

    void hideFloatView();

    void releasePlayer();

    void releasePlayerWithoutCast();

    void showCastView();

    void showCastViewDelayed();

    /**
     * Whether a floating view or popup may show now: no rating prompt and no channel ad showing or
     * about to.
     */
    boolean canShowFloat();
}
