/*
 * Wraps a task so any Throwable it throws is caught instead of escaping run; the error is recorded
 * with ExceptionTracker and logged.
 */
package com.tencent.tvkbeacon.report;

import com.tencent.tvkbeacon.base.util.BeaconLogger;
import com.tencent.tvkbeacon.base.util.ExceptionTracker;

public class SafeRunnable implements Runnable {
    public final ExecutorTaskScheduler executor;
    public final Runnable task;

    public SafeRunnable(ExecutorTaskScheduler executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable throwable) {
            // addAndGet returns the incremented shared count, and only while it stays below 100 is
            // the failure also reported with code 599; after that failures are only recorded and
            // logged.
            if (ExecutorTaskScheduler.getErrorCounter().addAndGet(1) < 100) {
                OverseaReporter.getInstance().reportError("599", "[task] run occur error!", throwable);
            }
            ExceptionTracker.record(throwable.getMessage());
            BeaconLogger.logThrowable(throwable);
        }
    }
}
