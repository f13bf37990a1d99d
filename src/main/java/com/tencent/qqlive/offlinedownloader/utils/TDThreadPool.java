/*
 * Creates and starts Android HandlerThreads, and lazily builds one shared ThreadPoolExecutor for
 * background tasks. Every method and constructor first asks PatchRedirectCenter for a redirector;
 * when one is returned, it hands the call and its arguments to it and skips its own body.
 * obtainHandlerThread delegates to obtainHandleThread, which names the thread and starts it
 * through startHandlerThread; that method falls back to startThread, and finally to Thread.start,
 * when ThreadHooker declines. The executor gets its workers from TDThreadFactory and uses
 * TDRejectedExecutionHandler, which makes submitters wait when the pool is saturated. The static
 * initializer creates the counter that unnamed HandlerThreads depend on.
 */
package com.tencent.qqlive.offlinedownloader.utils;

import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * Description: use only one global threadPool to spread all tasks
 **/
public class TDThreadPool {
    public static final String GLOBAL_POOL_PREFIX = "TD-global-";
    public static final String HANDLER_THREAD_NAME = "TD-HandlerThread";

    public static final String TAG = "TDThreadPool";

    /**
     * Suffix counter for unnamed HandlerThreads, created in the static initializer; it must exist
     * before obtainHandleThread is called with an empty name.
     */
    public static AtomicInteger sHandlerThreadNumber;
    /**
     * Volatile so the double-checked locking in obtainThreadExecutor publishes a fully built
     * executor to other threads.
     */
    public static volatile ExecutorService sGlobalExecutor = null;

    /**
     * 下载线程池
     */
    public static final int CORE_POOL_SIZE = 2;
    /**
     * With 2 core threads, a queue of 5 and a maximum of 3 threads, the pool accepts 8 tasks while
     * all are still running: 2 on core threads, 5 queued, 1 on the extra thread. The 9th task goes
     * to the rejection handler.
     */
    public static final int MAX_POOL_SIZE = 3;
    public static final long KEEP_ALIVE_TIME = 60;
    public static final int MAX_CAPACITY = 5;

    /**
     * Uses priority 0, the default thread priority.
     */
    public static HandlerThread obtainHandlerThread(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 2);
        if (redirector != null) {
            return (HandlerThread) redirector.redirect((short) 2, name);
        }
        return obtainHandleThread(name, 0);
    }

    public static HandlerThread obtainHandleThread(String name, int priority) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 3);
        if (redirector != null) {
            return (HandlerThread) redirector.redirect((short) 3, name, priority);
        }
        // Any priority outside -19..19 is replaced by 0. For example, 25 or -20 becomes 0 and a
        // warning is logged.
        if (priority > 19 || priority < -19) {
            priority = 0;
            TDLogUtil.w(TAG, "priority is invalid, setting default.");
        }

        // Null or empty names become HANDLER_THREAD_NAME plus the next counter value, giving
        // "TD-HandlerThread0", then "TD-HandlerThread1", and so on.
        if (TextUtils.isEmpty(name)) {
            name = HANDLER_THREAD_NAME + sHandlerThreadNumber.getAndIncrement();
        }

        HandlerThread handlerThread = new HandlerThread(name, priority);

        // The thread is already started when it is returned, so callers can use it at once.
        startHandlerThread(handlerThread);
        return handlerThread;
    }

    public static ExecutorService obtainThreadExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 6);
        if (redirector != null) {
            return (ExecutorService) redirector.redirect((short) 6);
        }
        // Double-checked locking: the outer check avoids taking the class lock once the executor
        // exists, and the inner check keeps two racing callers from building two pools.
        if (sGlobalExecutor == null) {
            synchronized (TDThreadPool.class) {
                if (sGlobalExecutor == null) {
                    sGlobalExecutor = new ThreadPoolExecutor(
                            CORE_POOL_SIZE, MAX_POOL_SIZE,
                            KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                            new LinkedBlockingDeque<Runnable>(MAX_CAPACITY),
                            new TDThreadFactory(GLOBAL_POOL_PREFIX),
                            new TDRejectedExecutionHandler()
                    );
                }
            }
        }
        return sGlobalExecutor;
    }

    public TDThreadPool() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Blocks the submitting thread until the queue has room instead of discarding the task or
     * throwing.
     */
    public static class TDRejectedExecutionHandler implements RejectedExecutionHandler {
        public TDRejectedExecutionHandler() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14563, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14563, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, r, executor);
                return;
            }
            // put waits until a worker takes a queued task. Rejections occur only when 3 threads
            // are busy and 5 tasks are queued.
            try {
                executor.getQueue().put(r);
                TDLogUtil.i(TAG, "rejectedExecution put task to queue");
            } catch (InterruptedException e) {
                TDLogUtil.e(TAG, e, "TDThreadPool rejectedExecution :" + e.toString());
            }
        }
    }

    /**
     * Produces the pool's worker threads, named prefixName plus a counter, such as "TD-global-0"
     * and "TD-global-1".
     */
    public static class TDThreadFactory implements ThreadFactory {
        public AtomicInteger threadNumber;
        public ThreadGroup group;
        public String prefixName;

        public TDThreadFactory(String prefixName) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14564, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, prefixName);
                return;
            }
            this.threadNumber = new AtomicInteger(0);
            this.prefixName = prefixName;
            // Uses the SecurityManager's thread group when one is installed, otherwise the group
            // of the thread building the factory.
            SecurityManager securityManager = System.getSecurityManager();
            this.group = (securityManager != null) ? securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14564, (short) 2);
            if (redirector != null) {
                return (Thread) redirector.redirect((short) 2, this, runnable);
            }
            // A stack size of 0 leaves the stack size to the VM.
            Thread thread = new Thread(group, runnable, prefixName + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from their creator, so both are
            // reset. Workers are always non-daemon and run at NORM_PRIORITY.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void startHandlerThread(HandlerThread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, thread);
            return;
        }
        // ThreadHooker.startHandlerThread returns false when it did not start the thread. Only
        // then does control fall through to startThread.
        if (!ThreadHooker.startHandlerThread(thread)) {
            startThread(thread);
        }
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void startThread(HandlerThread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, thread);
            return;
        }
        // Thread.start runs only when ThreadHooker.startThread returns false. This keeps the
        // thread from being started twice, which would throw IllegalThreadStateException.
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    static {
        // Unless redirected, creates the HandlerThread name counter and leaves the executor to be
        // built on first use.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14565, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            sHandlerThreadNumber = new AtomicInteger(0);
            sGlobalExecutor = null;
        }
    }
}
