/*
 * Holds one process-wide Executor used by VMTThreadSchedulers.runInCachedThread. init can inject
 * one; otherwise the first execute call creates a cached thread pool built with a
 * DefaultThreadFactory.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.thread;

import androidx.annotation.RestrictTo;

import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * 非单线程执行器，通过线程池执行任务列表中的任务
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTThreadPoolExecutor {
    public Executor mExecutor;

    /* ************************************************************************
     * 以下为静态方法
     **************************************************************************
     */
    public static void init(Executor executor) {
        // Replaces any executor already in use; tasks submitted afterwards go to the new one.
        getInstance().mExecutor = executor;
    }

    public static void execute(Runnable run) {
        // Because the pool is created lazily here, init must run before the first execute for the
        // injected executor to handle every task.
        if (getInstance().mExecutor == null) {
            getInstance().mExecutor = newCachedThreadPoolHooked(new DefaultThreadFactory());
        }
        getInstance().mExecutor.execute(run);
    }

    public static ExecutorService newCachedThreadPoolHooked(ThreadFactory threadFactory) {
        return ThreadHooker.newCachedThreadPool(threadFactory);
    }

    public static VMTThreadPoolExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VMTThreadPoolExecutor() {
    }

    public static class SingletonHolder {
        public static VMTThreadPoolExecutor INSTANCE = new VMTThreadPoolExecutor();
    }
}
