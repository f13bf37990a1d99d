/*
 * Holds three process-wide executors, for sending data, database work and timeout checks, each
 * taken from StatConfig when it supplies one and built here otherwise. Tasks reach the send-data
 * executor through execute, which routes them via hookedExecute so ThreadHooker can take them
 * before the executor does. createThreadPool and createThreadFactory also build the single-thread
 * pool used by ThreadExecutor.
 */
package com.tencent.odk.player.client.util;

import com.tencent.odk.player.StatConfig;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static ExecutorService sendDataExecutor;
    public static ExecutorService dbExecutor;
    public static ScheduledExecutorService checkOperatorExecutor;

    static{
        // This static block runs once, when the class is first used, so custom executors must be
        // set in StatConfig before then; later changes are not picked up.
        ExecutorService customSendDataExecutor = StatConfig.getSendDataThreadPool();
        if(null != customSendDataExecutor){
            sendDataExecutor = customSendDataExecutor;
        } else {
            // The default pool has one thread, an unbounded queue and an idle timeout, so tasks
            // run in submission order and the thread exits after 60 seconds without work.
            sendDataExecutor = createThreadPool(1, 1, Integer.MAX_VALUE, "player_odk_send_data_task", false);
        }
        ExecutorService customDbExecutor = StatConfig.getDbOperatorThreadPool();
        if(null != customDbExecutor){
            dbExecutor = customDbExecutor;
        } else {
            dbExecutor = createThreadPool(1, 1, Integer.MAX_VALUE, "player_odk_db_task", false);
        }
        ScheduledExecutorService customCheckExecutor = StatConfig.getCheckOperatorExecutor();
        if(null != customCheckExecutor){
            checkOperatorExecutor = customCheckExecutor;
        } else {
            checkOperatorExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("player_odk_check_timeout"));
        }
    }

    @HookPoint("execute")
    @HookTarget(value = "java.util.concurrent.ExecutorService",scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+","com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void hookedExecute(ExecutorService executorService, Runnable command){
        // Falls back to the executor's own execute only when ThreadHooker.execute returns false.
        if(!ThreadHooker.execute(executorService, command)){
            executorService.execute(command);
        }
    }

    public static void execute(Runnable task){
        // Null tasks are ignored; a rejected task is logged instead of thrown, but any other
        // exception still reaches the caller.
        if(task == null) return;
        try {
            hookedExecute(sendDataExecutor, task);
        }catch(RejectedExecutionException exception){
            PlayerLog.error("executeHandleDataJob", exception);
        }
    }

    public static ThreadPoolExecutor createThreadPool(int coreSize, int maxSize, int queueSize,
                                                         String ThreadName, boolean neetQueue) {
        ThreadPoolExecutor threadPool = null;
        if (neetQueue) {
            // With needQueue the keep-alive is zero and core threads never time out, so the pool
            // keeps its threads while idle.
            threadPool = new ThreadPoolExecutor(coreSize, maxSize, 0,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(queueSize),
                    createThreadFactory(ThreadName));
        } else {
            // The keep-alive must be nonzero here because allowCoreThreadTimeOut(true) throws
            // IllegalArgumentException when it is zero.
            threadPool = new ThreadPoolExecutor(coreSize, maxSize, 60 * 1000,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(queueSize),
                    createThreadFactory(ThreadName));
            threadPool.allowCoreThreadTimeOut(true);
        }
        return threadPool;
    }

    /**
     * 创建线程工厂的线程名
     */
    public static ThreadFactory createThreadFactory(String namePrefix) {
        return new NamedThreadFactory(namePrefix);
    }
}
