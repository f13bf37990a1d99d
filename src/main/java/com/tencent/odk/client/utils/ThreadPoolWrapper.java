package com.tencent.odk.client.utils;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;

public class ThreadPoolWrapper {

    public ExecutorService executor;

    @n.z.a0.a.a.c.i_2({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    @n.z.a0.a.a.c.b_2("execute")
    @n.z.a0.a.a.c.g_2(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    public static void executeHooked(ExecutorService executor, Runnable task) {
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
