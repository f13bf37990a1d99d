// Stand-in for RepositoryConfig of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class RepositoryConfig {
    public static int getMaxExecuteMillis() { return 0; }
    public static int getMaxSendingCount() { return 0; }
}
