package report;

/**
 * Asks the TV tab to open the cast device chooser; data tells whether it opens searching for
 * devices.
 */
public class ShowChangeDeviceDialogEvent {
    private final boolean data;

    public ShowChangeDeviceDialogEvent(boolean data) {
        this.data = data;
    }

    public boolean getData() {
        return data;
    }
}
