/*
 * Runs SDK tasks on one scheduled executor. Both the creation of that executor and its execute
 * calls go through ThreadHooker. Every task submitted through postDelayed or execute is wrapped in
 * SafeRunnable, so a failing task is reported instead of propagating.
 */
package com.tencent.qimei.thread;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * QM SDK 的通用线程池
 */
public class ThreadPool extends AbstractExecutor {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Keeps between 2 and 6 core threads. With 8 CPUs, min(7, 6) = 6; with 2 CPUs, min(1, 6) = 1,
     * which max raises to 2.
     */
    public static final int POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 6));

    public final NamedThreadFactory threadFactory = new NamedThreadFactory();
    /**
     * Built as a field initializer, so each ThreadPool instance creates its own scheduler with the
     * named thread factory.
     */
    public final ScheduledExecutorService scheduler = newScheduledPoolWithHook(POOL_SIZE, threadFactory);

    static {
        new AtomicInteger(0);
    }

    public ThreadPool(ScheduledExecutorService executor) {
        new SparseArray<>();
        new SparseArray<>();
    }

    /**
     * 由织入工具替换的 ExecutorService.execute 调用
     */
    @HookTypeTarget(
            value = "java.util.concurrent.ExecutorService",
            scope = Scope.ALL)
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    @HookPoint("execute")
    public static void executeWithHook(ScheduledExecutorService executor, Runnable runnable) {
        // A false return from ThreadHooker.execute means it did not take the task, so the task
        // goes to the executor directly.
        if (!ThreadHooker.execute(executor, runnable)) {
            executor.execute(runnable);
        }
    }

    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    @HookPoint("newScheduledThreadPool")
    public static ScheduledExecutorService newScheduledPoolWithHook(int corePoolSize, ThreadFactory threadFactory) {
        return ThreadHooker.newScheduledThreadPool(corePoolSize, threadFactory);
    }

    @Override
    public synchronized void postDelayed(long delay, @NonNull Runnable task) {
        task = new SafeRunnable(this, task);
        // Negative delays are clamped to zero, so such a task runs as soon as a thread is free.
        if (delay <= 0) {
            delay = 0;
        }
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void execute(@NonNull Runnable task) {
        task = new SafeRunnable(this, task);
        // Any throwable from submission, such as a rejection after shutdown, is dropped here, so a
        // task can be lost without notice.
        try {
            executeWithHook(scheduler, task);
        } catch (Throwable ignore) {
        }
    }
}
