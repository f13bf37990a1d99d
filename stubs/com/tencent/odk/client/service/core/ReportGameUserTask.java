// Stand-in for ReportGameUserTask of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core;

public class ReportGameUserTask implements java.lang.Runnable {
    public ReportGameUserTask(com.tencent.odk.client.service.core.StatEngine a0, com.tencent.odk.StatGameUser a1) { }
    protected ReportGameUserTask() { }
    public void run() {}
}
