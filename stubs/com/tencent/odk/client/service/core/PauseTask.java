// Stand-in for PauseTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class PauseTask implements java.lang.Runnable {
    public PauseTask(com.tencent.odk.client.service.core.StatEngine a0, java.lang.String a1, long a2) { }
    protected PauseTask() { }
    public void run() {}
}
