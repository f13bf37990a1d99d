/*
 * Implements ThreadPool on top of one executor per instance. Pool creation goes through
 * ThreadHooker.newFixedThreadPool. post and startNewThread also offer each task or thread to
 * ThreadHooker first, and fall back to ExecutorService.execute or Thread.start when it returns
 * false. newHandlerThread only constructs a HandlerThread. Each method first asks
 * PatchRedirectCenter for a redirector and skips its local body when one is returned.
 */
package shark;

import android.os.HandlerThread;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class ThreadExecutor implements ThreadPool {
    /**
     * Created once in the constructor with a size argument of 5, and shared by every post on this
     * instance.
     */
    public ExecutorService executor;

    public ThreadExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        } else {
            this.executor = newFixedThreadPoolHooked(5);
        }
    }

    /**
     * Builds the pool with Executors.newFixedThreadPool directly, bypassing ThreadHooker; the
     * constructor uses newFixedThreadPoolHooked instead.
     */
    public static ExecutorService newFixedThreadPoolOriginal(int threadCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)2);
        return redirector != null ? (ExecutorService)redirector.redirect((short)2, new Object[]{threadCount}) : Executors.newFixedThreadPool(threadCount);
    }

    /**
     * Only constructs the HandlerThread; the caller must start it before its Looper is available.
     */
    @Override
    public final HandlerThread newHandlerThread(String name, int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)4);
        return redirector != null ? (HandlerThread)redirector.redirect((short)4, this, name, priority) : new HandlerThread(name, priority);
    }

    /**
     * A null runnable is ignored rather than submitted, since ExecutorService.execute throws on
     * null.
     */
    @Override
    public final void post(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, runnable);
        } else {
            if (runnable == null) {
                return;
            }

            executeHooked(this.executor, runnable);
        }
    }

    /**
     * Each call wraps runnable in a new Thread and hands it to startThreadHooked, so the task does
     * not queue on the executor.
     */
    @Override
    public final void startNewThread(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this, runnable);
        } else {
            if (runnable == null) {
                return;
            }

            startThreadHooked(new Thread(runnable));
        }
    }

    /**
     * ThreadHooker.execute gets the first chance to run the task, and service.execute is called
     * only when it returns false.
     */
    @HookPoint("execute")
    @HookTypeTarget(
            scope = Scope.ALL,
            value = "java.util.concurrent.ExecutorService"
    )
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeHooked(ExecutorService service, Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, service, runnable);
        } else if (!ThreadHooker.execute(service, runnable)) {
            service.execute(runnable);
        }

    }

    /**
     * Unlike the other two hooks, this one has no fallback: whatever
     * ThreadHooker.newFixedThreadPool returns becomes the executor.
     */
    @HookTarget("java.util.concurrent.Executors")
    @HookPoint("newFixedThreadPool")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static ExecutorService newFixedThreadPoolHooked(int threadCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)3);
        return redirector != null ? (ExecutorService)redirector.redirect((short)3, new Object[]{threadCount}) : ThreadHooker.newFixedThreadPool(threadCount);
    }

    /**
     * thread.start runs only when ThreadHooker.startThread returns false, so this method starts
     * the thread at most once.
     */
    @HookPoint("start")
    @HookTarget(
            scope = Scope.ALL_SELF,
            value = "java.lang.Thread"
    )
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThreadHooked(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14072, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, thread);
        } else if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }

    }
}
