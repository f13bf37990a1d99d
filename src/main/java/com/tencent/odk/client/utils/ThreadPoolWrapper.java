/*
 * Wraps one ExecutorService so that callers submit tasks through execute. Each task first goes
 * through the ThreadHooker check before the executor sees it. The executor field is public and can
 * be reassigned at any time.
 */
package com.tencent.odk.client.utils;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;

public class ThreadPoolWrapper {

    public ExecutorService executor;

    @com.tencent.aop.weaver.base.annotations.HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    @com.tencent.aop.weaver.base.annotations.HookPoint("execute")
    @com.tencent.aop.weaver.base.annotations.HookTypeTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    public static void executeHooked(ExecutorService executor, Runnable task) {
        // A true result means ThreadHooker took the task. False falls back to the executor's own
        // execute.
        if (!ThreadHooker.execute(executor,task)) {
            executor.execute(task);
        }
    }

    public void execute(Runnable runnable) {
        executeHooked(executor,runnable);
    }

    public ThreadPoolWrapper(ExecutorService executor) {
        this.executor = executor;
    }
}
