// Stand-in for the stats SDK's merged timing record (in-house SDK, not served): app and user fields with a main and a
// secondary entry.
package app.stats.sdk.core.lookup.timing;

import app.stats.sdk.core.lookup.data.model.StatContextOrMain;

public class StatMerge {
    public String appId;
    public String appVersion;
    public String userId;
    public String sessionId;
    public StatContextOrMain.StatEntry main = StatContextOrMain.StatEntry.SENTINEL;
    public StatContextOrMain.StatEntry secondary = StatContextOrMain.StatEntry.SENTINEL;
}
