package app.shared.module.core.upgrade;

/**
 * EventBus events of the app upgrade flow.
 */
public class UpgradeEvents {

    /**
     * Posted when the new-version flags change; hasNewVersion is the value stored in the prefs.
     */
    public static class NewVersionEvent {
        public final boolean hasNewVersion;

        public NewVersionEvent(boolean hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }
    }
}
