/*
 * Runs submitted tasks one at a time, in submission order, on a single high-priority thread. The
 * one instance is created when the holder class is first used and is reached through getInstance.
 * Execute routes each task through executeHooked, which consults ThreadHooker.execute first; the
 * pool receives the task only when that call returns false.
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

public class MessageExecutor implements Executor {
    public final ThreadPoolExecutor pool;
    private MessageExecutor() {
        // A core and maximum size of 1 with an unbounded LinkedBlockingQueue means later tasks
        // wait behind earlier ones rather than being rejected. The zero keep-alive does not retire
        // the core thread, which runs at Thread.MAX_PRIORITY and is named message-pool-N.
        pool = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactoryBuilder().setPriority(Thread.MAX_PRIORITY)
                        .setNameFormat("message-pool-%d").build());
    }

    /**
     * The type Holder.
     */
    public static class MessageExecutorHolder {
        /**
         * The Instance.
         */
        public static MessageExecutor instance = new MessageExecutor();

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static MessageExecutor getInstance() {
            return instance;
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static MessageExecutor getInstance() {
        return MessageExecutorHolder.getInstance();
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
        // Only a false result hands the task to the pool.
        if (!interrupted) {
            executor.execute(runnable);
        }
    }
}
