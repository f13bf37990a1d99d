// Stand-in for EventCache of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class EventCache {
    public void add(com.tencent.odk.client.jobs.StatEvent a0) {}
    public int size() { return 0; }
    public java.util.List<com.tencent.odk.client.jobs.StatEvent> takeBatch() { return null; }
}
