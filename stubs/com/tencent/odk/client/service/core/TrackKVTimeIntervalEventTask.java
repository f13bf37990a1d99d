// Stand-in for TrackKVTimeIntervalEventTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class TrackKVTimeIntervalEventTask implements java.lang.Runnable {
    public TrackKVTimeIntervalEventTask(com.tencent.odk.client.service.core.StatEngine a0, java.lang.String a1, java.util.Properties a2, int a3) { }
    protected TrackKVTimeIntervalEventTask() { }
    public void run() {}
}
