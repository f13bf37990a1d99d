// Stand-in for TrackBeginPageTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class TrackBeginPageTask implements java.lang.Runnable {
    public TrackBeginPageTask(com.tencent.odk.client.service.core.StatEngine a0, java.lang.String a1, long a2, java.util.Map a3) { }
    protected TrackBeginPageTask() { }
    public void run() {}
}
