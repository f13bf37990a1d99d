// Stand-in for the stats SDK's shared defaults (in-house SDK, not served): the key set an entry starts with.
package app.stats.sdk.core.lookup;

public final class StatDefaults {
    public static final String[] defaultKeys = new String[0];

    private StatDefaults() {
    }
}
