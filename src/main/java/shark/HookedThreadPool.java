/*
 * Provides a ThreadPoolExecutor whose submissions go first to ThreadHooker.execute and reach the
 * pool's own execute only when that call returns false. tryExecute wraps this route and turns any
 * throwable into a false result. beforeExecute passes each task to an optional listener on the
 * worker thread just before it runs. Each method first asks PatchRedirectCenter for a redirector
 * under its own slot number; when one is returned, it handles the call and the body below is
 * skipped.
 */
package shark;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HookedThreadPool extends ThreadPoolExecutor {

    /**
     * Read once per task by beforeExecute, and null means no callback; being public, it can be
     * changed while tasks are running.
     */
    public BeforeExecuteListener beforeExecuteListener;

    /**
     * Returns true once the task has been handed to the hook or to the pool. Any throwable on that
     * route, such as a rejection from the handler, gives false instead of propagating.
     */
    public final boolean tryExecute(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, runnable);
        }
        try {
            executeWithHook(this, runnable);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * The annotations mark this method as the hook point for execute on ExecutorService in every
     * scope and carry a whitelist of packages and ThreadHooker. A false return from
     * ThreadHooker.execute means it did not take the task, so the plain pool execute runs instead.
     */
    @HookPoint("execute")
    @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeWithHook(ThreadPoolExecutor pool, Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, pool, runnable);
            return;
        }
        if (!ThreadHooker.execute(pool, runnable)) {
            invokeOriginalExecute(pool, runnable);
        }
    }

    // Runs the plain ThreadPoolExecutor.execute, bypassing the hook.
    public static void invokeOriginalExecute(ThreadPoolExecutor pool, Runnable runnable) {
        // The cast below requires pool to be a HookedThreadPool; any other ThreadPoolExecutor
        // throws ClassCastException, which tryExecute reports as false.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, pool, runnable);
            return;
        }
        ((HookedThreadPool) pool).superExecute(runnable);
    }

    public HookedThreadPool(int coreSize, int maximumSize, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        // Keep-alive for threads above coreSize is fixed at 3 in the caller's unit; with
        // TimeUnit.SECONDS, an idle extra thread ends after three seconds.
        super(coreSize, maximumSize, 3L, unit, workQueue, handler);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(coreSize), Integer.valueOf(maximumSize), unit, workQueue, handler);
            return;
        }
        beforeExecuteListener = null;
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, thread, runnable);
            return;
        }
        super.beforeExecute(thread, runnable);
        // The field is copied to a local so that a concurrent reset to null between the check and
        // the call cannot cause a NullPointerException.
        BeforeExecuteListener executeListener = this.beforeExecuteListener;
        if (executeListener != null) {
            executeListener.onBeforeExecute(thread, runnable);
        }
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13822, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, runnable, t);
            return;
        }
        super.afterExecute(runnable, t);
    }

    public interface BeforeExecuteListener {
        void onBeforeExecute(Thread thread, Runnable runnable);
    }

    /**
     * super.execute can only be reached from an instance method, so this wrapper gives the static
     * invokeOriginalExecute the unhooked submission path.
     */
    private void superExecute(Runnable runnable) {
        super.execute(runnable);
    }
}
