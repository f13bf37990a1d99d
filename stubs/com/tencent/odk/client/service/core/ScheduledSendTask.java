// Stand-in for ScheduledSendTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class ScheduledSendTask implements java.lang.Runnable {
    public ScheduledSendTask(com.tencent.odk.client.service.core.StatEngine a0) { }
    protected ScheduledSendTask() { }
    public void run() {}
}
