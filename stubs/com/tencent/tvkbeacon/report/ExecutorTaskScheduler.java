// Stand-in for ExecutorTaskScheduler of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.report;

public class ExecutorTaskScheduler {
    public ExecutorTaskScheduler(java.util.concurrent.ScheduledExecutorService a0) { }
    protected ExecutorTaskScheduler() { }
    public static java.lang.Object getErrorCounter() { return null; }
}
