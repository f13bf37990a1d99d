/*
 * Holds the three process-wide executors for sending, database work and timeout checks. The static
 * initializer runs once, when the class is first used. It takes any executor the host supplied
 * through StatConfig and otherwise builds a default, so StatConfig must be set up before anything
 * here is touched.
 */
package com.tencent.odk.client.utils;

import android.annotation.SuppressLint;

import com.tencent.odk.StatConfig;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 发送数据线程池、数据库操作线程池、检查超时线程
 */
public class ThreadPools {

    /**
     * 线程池
     */
    public static ExecutorService sendDataExecutor;
    public static ExecutorService dbExecutor;
    public static ScheduledExecutorService checkExecutor;

    static {
        // 新建发送数据线程池
        ExecutorService sendDataThreadPool = StatConfig.getSendDataThreadPool();
        if (sendDataThreadPool != null) {
            sendDataExecutor = sendDataThreadPool;
        } else {
            // Core and max both equal the configured size and the queue is effectively unbounded.
            // Extra tasks therefore wait in the queue instead of starting more threads.
            sendDataExecutor = newThreadPool((int) StatConfig.getSendThreadPoolSize(), (int) StatConfig.getSendThreadPoolSize(), Integer.MAX_VALUE, "odk_send_data_task", false);
        }

        // 新建操作数据库线程池
        ExecutorService dbOperatorThreadPool = StatConfig.getDbOperatorThreadPool();
        if (null != dbOperatorThreadPool) {
            dbExecutor = dbOperatorThreadPool;
        } else {
            // One thread over a FIFO queue runs database tasks one at a time, in submission order.
            dbExecutor = newThreadPool(1, 1, Integer.MAX_VALUE, "odk_db_task", false);
        }

        // 新建检查线程
        ScheduledExecutorService checkOperatorExecutor = StatConfig.getCheckOperatorExecutor();
        if (null != checkOperatorExecutor) {
            checkExecutor = checkOperatorExecutor;
        } else {
            // A single scheduler thread whose core thread, unlike the other defaults, does not
            // time out.
            checkExecutor = new ScheduledThreadPoolExecutor(1, new CheckTimeoutThreadFactory());
        }
    }

    @com.tencent.aop.weaver.base.annotations.HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @com.tencent.aop.weaver.base.annotations.HookPoint("execute")
    @com.tencent.aop.weaver.base.annotations.HookTypeTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    public static void executeHooked(ExecutorService executor, Runnable task) {
        // When ThreadHooker.execute returns true, the task is not submitted here. Otherwise the
        // executor may still throw RejectedExecutionException.
        if (!ThreadHooker.execute(executor, task)) {
            executor.execute(task);
        }
    }

    /**
     * 发送数据
     */
    public static void executeSendDataTask(Runnable command) {
        if (command == null) {
            return;
        }
        try {
            executeHooked(sendDataExecutor,command);
        } catch (RejectedExecutionException e) {
            OdkLogger.logErrorWithThrowable("executeHandleDataJob", e);
        }
    }

    @SuppressLint("NewApi")
    public static ThreadPoolExecutor newThreadPool(int corePoolSize, int maximumPoolSize,
                                            int maxQueueSize, String namePrefix, boolean cancelKeepAliveTime) {
        ThreadPoolExecutor poolExecutor;
        // With true, keep-alive is 0 and core threads never time out. Both callers here pass
        // false.
        if (cancelKeepAliveTime) {
            poolExecutor = new ThreadPoolExecutor(
                    corePoolSize, maximumPoolSize,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(maxQueueSize),
                    newThreadFactory(namePrefix));
        } else {
            poolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                    60000L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(maxQueueSize),
                    newThreadFactory(namePrefix));
            //如果没有新任务将过60秒后空闲线程完全退出。
            poolExecutor.allowCoreThreadTimeOut(true);
        }
        return poolExecutor;
    }

    public static ThreadFactory newThreadFactory(String namePrefix) {
        return new NamedThreadFactory(namePrefix);
    }

}
