// Stand-in for EventRepository of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.repository;

public class EventRepository {
    public static long getEventCount(android.content.Context a0, java.lang.String a1) { return 0; }
}
