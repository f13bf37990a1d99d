/*
 * Runs submitted tasks on one shared, growable thread pool suited to short independent jobs.
 * Callers reach the single instance through getInstance, which goes through a holder class. Each
 * execute call first offers the task to ThreadHooker.execute, and the task goes to the pool only
 * when that call returns false.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import com.tencent.roc.weaver.base.Scope;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class IoExecutor implements Executor {
    public final ThreadPoolExecutor pool;

    private IoExecutor() {
        // With zero core threads and a SynchronousQueue nothing is queued: each task goes to an
        // idle thread or to a new one, named io-pool-0, io-pool-1 and so on, and idle threads exit
        // after 60 seconds.
        pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactoryBuilder()
                .setNameFormat("io-pool-%d").build());
    }

    /**
     * The type Holder.
     */
    public static class IoExecutorHolder {
        /**
         * The Instance.
         */
        public static IoExecutor instance = new IoExecutor();

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static IoExecutor getInstance() {
            return instance;
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static IoExecutor getInstance() {
        return IoExecutorHolder.getInstance();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executeHooked(pool, runnable);
    }

    @HookPoint("execute")
    @HookTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeHooked(ThreadPoolExecutor executor, Runnable runnable) {
        boolean interrupted = ThreadHooker.execute(executor, runnable);
        // A true result skips the pool, so the task is not submitted from here.
        if (!interrupted) {
            executor.execute(runnable);
        }
    }
}
