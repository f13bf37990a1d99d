// Stand-in for ConfigRepository of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class ConfigRepository {
    public static java.util.Map<java.lang.String, java.lang.Object> getEventConfigs(android.content.Context a0) { return new java.util.HashMap<>(); }
    public static long getSendDelay() { return 0L; }
}
