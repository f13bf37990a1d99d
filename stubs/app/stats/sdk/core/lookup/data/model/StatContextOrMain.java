// Stand-in for the stats SDK's context-or-main record (in-house SDK, not served): one entry of event fields, with a
// shared sentinel standing for "no entry".
package app.stats.sdk.core.lookup.data.model;

public class StatContextOrMain {
    public static class StatEntry {
        public static final StatEntry SENTINEL = new StatEntry();

        public String eventType;
        public String eventSubtype;
        public String deviceId;
        public String pageName;
        public String[] keys;
        public String networkType;
        public String osVersion;
        public String channelId;
        public String durationTag;
    }
}
