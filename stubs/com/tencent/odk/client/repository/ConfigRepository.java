// Stand-in for ConfigRepository of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class ConfigRepository {
    public static java.lang.Object getEventConfigs(android.content.Context a0) { return null; }
    public static java.lang.Object getSendDelay() { return null; }
}
