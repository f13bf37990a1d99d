package report;

/**
 * Asks the home screen to show (show true) or hide the one-click cast shortcut.
 */
public class OneClickShortCutEvent {
    private final boolean show;

    public OneClickShortCutEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
