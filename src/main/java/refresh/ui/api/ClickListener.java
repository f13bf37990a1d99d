package refresh.ui.api;

/**
 * view 点击回调
 */
public interface ClickListener {
    /**
     * Takes no arguments, so the click source must be known where the listener is registered.
     */
    void onClick();
}
