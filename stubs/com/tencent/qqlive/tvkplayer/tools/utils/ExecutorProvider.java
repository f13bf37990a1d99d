// Stand-in for ExecutorProvider of the player SDK, which is not served: one shared worker pool.
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    private final ExecutorService mWorkerExecutor = Executors.newCachedThreadPool();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService getWorkerExecutor() {
        return mWorkerExecutor;
    }
}
