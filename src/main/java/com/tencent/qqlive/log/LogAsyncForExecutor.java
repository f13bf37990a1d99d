/*
 * Implements the log async contract by handing each task to a supplied executor, so start has
 * nothing to do.
 */
package com.tencent.qqlive.log;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class LogAsyncForExecutor implements LogAsyncManager.ILogAsync {

    public final ThreadPoolExecutor mSingleExecutor;

    public LogAsyncForExecutor(ThreadPoolExecutor executor) {
        mSingleExecutor = executor;
    }

    @Override
    public void start() { }

    @Override
    public void submitLogTask(Runnable runnable) {
        mSingleExecutor.submit(runnable);
    }

    @Override
    public void logRemainTaskBeforeCrash() {
        // shutdownNow stops the executor, interrupts a running task and returns the queued tasks
        // that never began; they then run here on the calling thread.
        final List<Runnable> remainTasks = mSingleExecutor.shutdownNow();
        for (Runnable runnable : remainTasks) {
            runnable.run();
        }
    }
}
