package report;

/**
 * The one-click cast setting was switched; open tells its new state.
 */
public class OneClickCastSettingChangeEvent {
    private final boolean open;

    public OneClickCastSettingChangeEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
