package app.shared.modules.core.cast;

/**
 * The one-click cast operation state changed; show tells whether its operation view is shown.
 */
public class OneClickCastOperationEvent {
    private final boolean show;

    public OneClickCastOperationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
