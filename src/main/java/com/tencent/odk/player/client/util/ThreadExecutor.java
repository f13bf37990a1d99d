/*
 * Runs submitted Runnables on one ExecutorService, by default a pool with a single thread, so
 * tasks run one at a time in submission order. Each submission passes through hookedExecute, which
 * offers the task to ThreadHooker first.
 */
package com.tencent.odk.player.client.util;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import java.util.concurrent.ExecutorService;

/** 基于 ExecutorService 的任务执行器，在需要按序异步执行任务时，可以使用该类。*/
public class ThreadExecutor {

    public ExecutorService executor;

    public ThreadExecutor(String threadName, Boolean needQueue){
        // One core and one max thread with an effectively unbounded queue; needQueue decides
        // whether the idle thread times out, as ThreadPools.createThreadPool shows.
        this.executor = ThreadPools.createThreadPool(1, 1, Integer.MAX_VALUE, threadName,needQueue);
    }

    public ThreadExecutor(ExecutorService executor){
        this.executor = executor;
    }

    public void execute(Runnable command) {
        hookedExecute(executor, command);
    }

    @HookPoint("execute")
    @HookTarget(value = "java.util.concurrent.ExecutorService",scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+","com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void hookedExecute(ExecutorService executorService, Runnable command){
        // The executor's own execute runs only when ThreadHooker.execute returns false.
        if(!ThreadHooker.execute(executorService, command)){
            executorService.execute(command);
        }
    }

}
