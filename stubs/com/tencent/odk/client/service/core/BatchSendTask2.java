// Stand-in for BatchSendTask2 of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class BatchSendTask2 implements java.lang.Runnable {
    public BatchSendTask2(com.tencent.odk.client.service.core.StatEngine a0) { }
    protected BatchSendTask2() { }
    public void run() {}
}
