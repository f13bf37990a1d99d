// Stand-in for ScheduledTrigger of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.statistics;

public class ScheduledTrigger implements java.lang.Runnable {
    public ScheduledTrigger(com.tencent.odk.player.client.statistics.StatisticsManager a0, java.lang.Object a1) { }
    protected ScheduledTrigger() { }
    public void run() {}
}
