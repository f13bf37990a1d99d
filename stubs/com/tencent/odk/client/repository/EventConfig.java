// Stand-in for EventConfig of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class EventConfig {
    public static long getMaxEventLength() { return 0; }
    public static void init(android.content.Context a0) {}
}
