// Stand-in for FlushCacheTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class FlushCacheTask implements java.lang.Runnable {
    public FlushCacheTask(com.tencent.odk.client.service.core.StatEngine a0) { }
    protected FlushCacheTask() { }
    public void run() {}
}
