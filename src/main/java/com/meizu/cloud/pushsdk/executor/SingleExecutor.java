/*
 * Serializes submitted tasks onto one background thread at normal priority, so each task runs only
 * after the previous one finishes. It follows the same pattern as the other executors here: an
 * instance created on first use of a nested holder class, and an execute method that defers to
 * ThreadHooker.execute before submitting to the pool.
 */
package com.meizu.cloud.pushsdk.executor;

import androidx.annotation.NonNull;

import com.tencent.roc.weaver.base.Scope;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class SingleExecutor implements Executor {
    public final ThreadPoolExecutor pool;
    private SingleExecutor() {
        // Unlike MessageExecutor, this thread factory leaves thread priority unset. Tasks queue
        // without bound behind the single thread, which is named single-pool-0, with the number
        // rising if the thread is ever replaced.
        pool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactoryBuilder().setNameFormat("single-pool-%d").build());
    }

    /**
     * The type Holder.
     */
    public static class SingleExecutorHolder {
        /**
         * The Instance.
         */
        public static SingleExecutor instance = new SingleExecutor();

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static SingleExecutor getInstance() {
            return instance;
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SingleExecutor getInstance() {
        return SingleExecutorHolder.getInstance();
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
        if (!interrupted) {
            executor.execute(runnable);
        }
    }
}
