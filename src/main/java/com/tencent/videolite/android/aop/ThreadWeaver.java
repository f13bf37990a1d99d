/*
 * Intercepts thread and thread-pool creation and task submission: the Executors factory methods,
 * ExecutorService execute and submit, and start on Thread and HandlerThread are each matched by a
 * hook method that hands the work to ThreadHooker. Every hook first asks PatchRedirectCenter for a
 * redirector under the shared id 16280 and its own short index. When a redirector exists, the hook
 * passes it the call and returns its result without touching ThreadHooker. Factory hooks always
 * return what ThreadHooker builds. Instance hooks read the real receiver from
 * HookInvocation.target() and fall back to the original call through Origin when ThreadHooker
 * declines. All twelve hooks carry the same whitelist, which includes ThreadHooker itself.
 */
package com.tencent.videolite.android.aop;

import android.os.HandlerThread;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import com.tencent.roc.weaver.base.Origin;
import com.tencent.roc.weaver.base.HookInvocation;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ThreadWeaver {

    /**
     * Stands in for Executors.newCachedThreadPool() at matched call sites. The pool comes from
     * ThreadHooker unless a redirector takes the call, so the original factory is never run from
     * this method.
     */
    @HookPoint("newCachedThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ExecutorService newCachedThreadPool() {

        // Index 4 under id 16280 identifies this method to the redirector; each method in the
        // class uses a different index, from 1 for the constructor to 13.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 4);
        if (redirector != null) {
            // The redirector's Object result is cast to ExecutorService, so a redirector returning
            // any other type makes this line throw ClassCastException.
            return (ExecutorService) redirector.redirect(
                    (short) 4);
        }

        return ThreadHooker.newCachedThreadPool();
    }

    @HookPoint("newFixedThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ExecutorService newFixedThreadPool(int nThreads) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 2);
        if (redirector != null) {
            // The int is boxed into an Object array before redirecting; for nThreads = 4 the
            // redirector receives index 2 and the array {Integer 4}.
            return (ExecutorService) redirector.redirect(
                    (short) 2, new Object[]{Integer.valueOf(nThreads)});
        }

        return ThreadHooker.newFixedThreadPool(nThreads);
    }

    @HookPoint("newScheduledThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {

        // Index 6; corePoolSize is boxed into an array the same way nThreads is in
        // newFixedThreadPool.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 6);
        if (redirector != null) {
            return (ScheduledExecutorService) redirector.redirect(
                    (short) 6, new Object[]{Integer.valueOf(corePoolSize)});
        }

        return ThreadHooker.newScheduledThreadPool(corePoolSize);
    }

    /**
     * Stands in for execute on any ExecutorService; this is the hook instance, so the executor
     * actually called is taken from HookInvocation.target().
     */
    @HookPoint("execute")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public void execute(Runnable command) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 10);
        if (redirector != null) {
            // this, not the executor, goes to the redirector, and the return right after keeps
            // both ThreadHooker and the original execute from also running.
            redirector.redirect((short) 10, this, command);
            return;
        }

        // A true result from ThreadHooker.execute ends the hook here. A false result hands the
        // call to Origin.proceedVoid().
        if (!ThreadHooker.execute((ExecutorService) HookInvocation.target(), command)) {
            Origin.proceedVoid();
        }
    }

    /**
     * Hooks HandlerThread.start(): when ThreadHooker.startHandlerThread returns true the original
     * start is skipped, and false lets the original start run.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public void startHandlerThread() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }

        // The cast relies on the hook target being the HandlerThread named in @HookTarget.
        if (!ThreadHooker.startHandlerThread((HandlerThread) HookInvocation.target())) {
            Origin.proceedVoid();
        }
    }

    /**
     * Same decision for plain Thread.start(): a false result from ThreadHooker.startThread runs
     * the original start, and true ends the call here.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public void startThread() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }

        if (!ThreadHooker.startThread((Thread) HookInvocation.target())) {
            Origin.proceedVoid();
        }
    }

    /**
     * Unlike execute, ThreadHooker signals a refusal here with a null Future rather than false.
     */
    @HookPoint("submit")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public Future submit(Runnable task) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 11);
        if (redirector != null) {
            return (Future) redirector.redirect(
                    (short) 11, this, task);
        }

        Future future = ThreadHooker.submit((ExecutorService) HookInvocation.target(), task);
        // Example: if ThreadHooker returns null, this returns the executor's own submit result;
        // any non-null Future is returned as is, and Origin.proceed() is not called.
        return future == null ? (Future) Origin.proceed() : future;
    }

    /**
     * This overload also forwards a ThreadFactory. The factory goes to the redirector as a single
     * argument at index 5, while the fixed and scheduled variants wrap their arguments in an
     * Object array.
     */
    @HookPoint("newCachedThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ExecutorService newCachedThreadPool(ThreadFactory threadFactory) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 5);
        if (redirector != null) {
            return (ExecutorService) redirector.redirect(
                    (short) 5, threadFactory);
        }

        return ThreadHooker.newCachedThreadPool(threadFactory);
    }

    @HookPoint("newFixedThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ExecutorService newFixedThreadPool(int nThreads, ThreadFactory threadFactory) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 3);
        if (redirector != null) {
            // nThreads and threadFactory travel together in one Object array, so for nThreads = 2
            // the redirector gets index 3 and {Integer 2, threadFactory}.
            return (ExecutorService) redirector.redirect(
                    (short) 3, new Object[]{Integer.valueOf(nThreads), threadFactory});
        }

        return ThreadHooker.newFixedThreadPool(nThreads, threadFactory);
    }

    @HookPoint("newScheduledThreadPool")
    @HookTarget("java.util.concurrent.Executors")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 7);
        if (redirector != null) {
            return (ScheduledExecutorService) redirector.redirect(
                    (short) 7, new Object[]{Integer.valueOf(corePoolSize), threadFactory});
        }

        return ThreadHooker.newScheduledThreadPool(corePoolSize, threadFactory);
    }

    /**
     * The result object goes to ThreadHooker unchanged, and the same null-means-fallback rule as
     * submit(Runnable) applies.
     */
    @HookPoint("submit")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public Future submit(Runnable task, Object result) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 12);
        if (redirector != null) {
            return (Future) redirector.redirect(
                    (short) 12, this, task, result);
        }

        Future future = ThreadHooker.submit((ExecutorService) HookInvocation.target(), task, result);
        return future == null ? (Future) Origin.proceed() : future;
    }

    /**
     * The Callable form follows the same null-Future fallback, with the redirector at index 13.
     */
    @HookPoint("submit")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public Future submit(Callable task) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 13);
        if (redirector != null) {
            return (Future) redirector.redirect(
                    (short) 13, this, task);
        }

        Future future = ThreadHooker.submit((ExecutorService) HookInvocation.target(), task);
        return future == null ? (Future) Origin.proceed() : future;
    }

    /**
     * The constructor only lets a redirector see the new instance; without one it does nothing.
     */
    public ThreadWeaver() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16280,
                (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
