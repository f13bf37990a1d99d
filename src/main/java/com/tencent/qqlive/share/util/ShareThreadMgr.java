/*
 * Runs sharing work off the calling thread through a static IThreadExecutor that can be replaced.
 * The static methods execIO, post and postDelayed call initThreadExecutor first, then pass the
 * runnable on. The built-in ThreadExecutor sends IO work to a thread pool with no upper bound. It
 * queues posted work on one shared HandlerThread, which is created and started lazily under a
 * class lock and only then given a Handler bound to its looper. Submitting to the pool and
 * starting the thread try ThreadHooker first and fall back to plain calls when it returns false.
 */
package com.tencent.qqlive.share.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookTypeTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ShareThreadMgr {

    /**
     * initThreadExecutor sets this only while it is null, but setThreadExecutor replaces it with
     * any non-null executor.
     */
    public static IThreadExecutor mThreadExecutor;

    public ShareThreadMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void initThreadExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // Only a missing executor is filled in here, so an executor set earlier through
        // setThreadExecutor is kept on every later call.
        if (mThreadExecutor == null) {
            mThreadExecutor = new ThreadExecutor();
        }
    }

    public static void setThreadExecutor(IThreadExecutor executor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, executor);
            return;
        }
        // Null is ignored and the current executor stays in place; if none was set, it is still
        // null until the first task arrives.
        if (executor != null) {
            mThreadExecutor = executor;
        }
    }

    public static void execIO(Runnable runImmediately) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, runImmediately);
            return;
        }
        initThreadExecutor();
        mThreadExecutor.execIo(runImmediately);
    }

    public static void post(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, runnable);
            return;
        }
        initThreadExecutor();
        mThreadExecutor.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11060, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, runnable, delay);
            return;
        }
        initThreadExecutor();
        mThreadExecutor.postDelayed(runnable, delay);
    }

    public interface IThreadExecutor {

        void post(Runnable runnable);

        void postDelayed(Runnable runnable, long delay);

        void execIo(Runnable runnable);
    }

    // 自己的线程池执行器
    public static class ThreadExecutor implements IThreadExecutor {

        /**
         * Name of the single shared HandlerThread that runs every runnable passed to post and
         * postDelayed.
         */
        public static final String GLOABL_HANDLER_THREAD = "Share-ThreadManager-Handler-Thread";

        /**
         * Static and reassigned by every ThreadExecutor constructor, so the pool of the most
         * recently built instance serves all instances.
         */
        public static ThreadPoolExecutor ioExecutor;

        /**
         * Numbers the pool threads from 1, so they are named Share-IO-Thread-1, then
         * Share-IO-Thread-2, and so on.
         */
        public static AtomicInteger counter;

        /**
         * Volatile, so the unlocked null checks in ensureHandlerThread and ensureHandlerCreated
         * see an object that another thread fully built under the class lock.
         */
        public static volatile HandlerThread handlerThread;
        public static volatile Handler globalThreadHandler;

        public ThreadExecutor() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            counter = new AtomicInteger(1);
            // Zero core threads, no thread limit and a SynchronousQueue that holds no tasks. Each
            // submission therefore goes to an idle thread or starts a new one, so IO work never
            // waits in a queue. Threads idle for 10 seconds exit, so a quiet pool keeps none.
            ioExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10,
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new ThreadFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11058, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, ThreadExecutor.this);
                    }
                }

                @Override
                public Thread newThread(Runnable r) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11058, (short) 2);
                    if (redirector != null) {
                        return (Thread) redirector.redirect((short) 2, this, r);
                    }
                    // Uses no thread group and asks for a 65536-byte stack; the VM may treat the
                    // size only as a hint.
                    return new Thread(null, r, "Share-IO-Thread-" + counter.getAndIncrement(), 65536);
                }
            });
        }

        @Override
        public void execIo(Runnable runImmediately) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, runImmediately);
                return;
            }
            try {
                executeViaHook(ioExecutor, runImmediately);
            } catch (OutOfMemoryError error) {
                // Starting a new thread can throw OutOfMemoryError. It is caught here and a
                // collection is requested, but the runnable is neither run nor retried.
                System.gc();
            }
        }

        @Override
        public void post(Runnable runnable) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, runnable);
                return;
            }
            ensureHandlerCreated();
            globalThreadHandler.post(runnable);
        }

        @Override
        public void postDelayed(Runnable runnable, long delay) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, new Object[]{this, runnable, Long.valueOf(delay)});
                return;
            }
            ensureHandlerCreated();
            // The delay is in milliseconds, and Handler counts it from the current uptime.
            globalThreadHandler.postDelayed(runnable, delay);
        }

        private void ensureHandlerThread() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
                return;
            }
            // Double-checked locking: the unlocked check skips the lock once the thread exists,
            // and the second check inside the lock stops two racing callers from each creating a
            // thread.
            if (handlerThread == null) {
                synchronized (ThreadExecutor.class) {
                    if (handlerThread == null) {
                        handlerThread = new HandlerThread(GLOABL_HANDLER_THREAD);
                        startHandlerThreadViaHook(handlerThread);
                    }
                }
            }
        }

        private void ensureHandlerCreated() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this);
                return;
            }
            // The thread must be created and started first, because the handler is bound to its
            // looper.
            ensureHandlerThread();
            if (globalThreadHandler == null) {
                synchronized (ThreadExecutor.class) {
                    if (globalThreadHandler == null) {
                        // For a started HandlerThread, getLooper blocks until the thread has
                        // prepared its looper, so the handler can take messages as soon as it is
                        // assigned.
                        globalThreadHandler = new Handler(handlerThread.getLooper());
                    }
                }
            }
        }

        @HookPoint("execute")
        @HookTypeTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
        @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
        public static void executeViaHook(ThreadPoolExecutor executor, Runnable runnable) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, executor, runnable);
                return;
            }
            // ThreadHooker.execute reports whether it handled the task; on false, the runnable is
            // submitted directly so it still runs.
            if (!ThreadHooker.execute(executor, runnable)) {
                // hook失败时执行默认逻辑
                executor.execute(runnable);
            }
        }

        @HookPoint("start")
        @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
        @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
        public static void startThreadViaHook(HandlerThread thread) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, thread);
                return;
            }
            // A false result from ThreadHooker.startThread means the thread was not started, so it
            // is started here.
            if (!ThreadHooker.startThread(thread)) {
                // hook失败时执行默认逻辑
                thread.start();
            }
        }

        @HookPoint("start")
        @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
        @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
        public static void startHandlerThreadViaHook(HandlerThread thread) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11059, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, thread);
                return;
            }
            // On false, the thread goes to startThreadViaHook, which gives the generic Thread hook
            // a chance before falling back to a plain start.
            if (!ThreadHooker.startHandlerThread(thread)) {
                // hook失败时执行默认逻辑
                startThreadViaHook(thread);
            }
        }
    }
}
