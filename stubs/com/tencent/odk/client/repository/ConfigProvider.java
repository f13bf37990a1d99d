// Stand-in for ConfigProvider of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class ConfigProvider {
    public static java.lang.String getConfig(android.content.Context a0) { return null; }
}
