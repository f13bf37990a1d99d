// Stand-in for ExecutorTaskScheduler of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.report;

public class ExecutorTaskScheduler extends com.tencent.tvkbeacon.report.ClearScreenModel {
    public ExecutorTaskScheduler(java.util.concurrent.ScheduledExecutorService a0) { }
    protected ExecutorTaskScheduler() { }
    public void cancelTasks(int a0) {}
    public android.os.Handler getHandler(int a0) { return null; }
    public void post(java.lang.Runnable a0) {}
    public void postDelayed(long a0, java.lang.Runnable a1) {}
    public void scheduleRepeating(int a0, long a1, long a2, java.lang.Runnable a3) {}
    public void setEnabled(boolean a0) {}
    public void setQueueLimit(int a0, int a1) {}
    public void setTaskEnabled(int a0, boolean a1) {}
    private static final java.util.concurrent.atomic.AtomicInteger ERROR_COUNTER = new java.util.concurrent.atomic.AtomicInteger();
    public static java.util.concurrent.atomic.AtomicInteger getErrorCounter() { return ERROR_COUNTER; }
}
