/*
 * Lazily created singleton that runs Runnables on HookedThreadPool executors, wrapping each in a
 * PriorityTask that carries a thread name and priority. The manager registers itself as each
 * pool's before-execute listener, so onBeforeExecute can rename the worker and set its priority
 * from the task. Tasks a pool rejects are not dropped: that pool's rejection handler runs them on
 * a fresh dedicated thread. The manager also hands out a Looper and SafeHandler instances. Each
 * method first checks PatchRedirectCenter under ids 13811 to 13814 and lets a redirector take the
 * call when one exists.
 */
package shark;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ThreadPoolManager implements LooperProvider, HookedThreadPool.BeforeExecuteListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager.
     */
    public static volatile ThreadPoolManager instance;

    public HookedThreadPool commonExecutor = null;

    public HookedThreadPool specExecutor = null;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            // Set to null here unless a redirector takes over class initialization.
            instance = null;
        }
    }

    public ThreadPoolManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // ArrayBlockingQueue(20) caps the backlog at 20 waiting tasks. Work beyond what the pool
        // and queue accept goes to the handler below.
        this.commonExecutor = new HookedThreadPool(4, 6, TimeUnit.SECONDS, new ArrayBlockingQueue(20), new RejectedExecutionHandler() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ThreadPoolManager.this);
                }
            }

            @Override // java.util.concurrent.RejectedExecutionHandler
            public final void rejectedExecution(Runnable thread, ThreadPoolExecutor executor) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, thread, executor);
                } else {
                    // Runs the rejected task on its own thread, named "kcsdk_COMMON_" plus the
                    // millisecond clock. That thread is outside the pool, so the renaming and
                    // priority from onBeforeExecute are not applied.
                    startCommonThread(new Thread(thread, "kcsdk_COMMON_" + System.currentTimeMillis()));
                }
            }

            @HookPoint("start")
            @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
            @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
            public static void startCommonThread(Thread thread) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13811, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, thread);
                } else if (!ThreadHooker.startThread(thread)) {
                    thread.start();
                }
            }
        });
        // allowCoreThreadTimeOut exists only from API level 9, so older platforms keep idle core
        // threads alive.
        if (AndroidVersion.getSdkInt() >= 9) {
            this.commonExecutor.allowCoreThreadTimeOut(true);
        }
        // Routes this pool's before-execute callback to onBeforeExecute below.
        this.commonExecutor.beforeExecuteListener = this;
        // Second pool with a 10-slot queue and its own rejection path, which names overflow
        // threads "kcsdk_SPEC_" plus the millisecond clock.
        this.specExecutor = new HookedThreadPool(2, 4, TimeUnit.SECONDS, new ArrayBlockingQueue(10), new RejectedExecutionHandler() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ThreadPoolManager.this);
                }
            }

            @Override // java.util.concurrent.RejectedExecutionHandler
            public final void rejectedExecution(Runnable thread, ThreadPoolExecutor executor) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, thread, executor);
                } else {
                    startSpecThread(new Thread(thread, "kcsdk_SPEC_" + System.currentTimeMillis()));
                }
            }

            @HookPoint("start")
            @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
            @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
            public static void startSpecThread(Thread thread) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13812, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, thread);
                } else if (!ThreadHooker.startThread(thread)) {
                    thread.start();
                }
            }
        });
        if (AndroidVersion.getSdkInt() >= 9) {
            this.specExecutor.allowCoreThreadTimeOut(true);
        }
        this.specExecutor.beforeExecuteListener = this;
    }

    public static ThreadPoolManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 1);
        if (redirector != null) {
            return (ThreadPoolManager) redirector.redirect((short) 1);
        }
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads from each building a
                    // manager and its two pools.
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    @Override // shark.LooperProvider
    public final boolean execute(Runnable r, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this, r, name)).booleanValue();
        }
        // Runs at default priority 5 with a plain name, and returns whatever tryExecute reports.
        return this.commonExecutor.tryExecute(new PriorityTask(r, name, false));
    }

    @Override // shark.LooperProvider
    public final boolean executeLowPriority(Runnable r, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, this, r, name)).booleanValue();
        }
        PriorityTask pt = new PriorityTask(r, name, false);
        // Priority 1 is Thread.MIN_PRIORITY, and onBeforeExecute applies it to the worker.
        PriorityTask.getInfo(pt).priority = 1;
        return this.commonExecutor.tryExecute(pt);
    }

    @Override // shark.LooperProvider
    public final boolean executeHighPriority(Runnable r, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, this, r, name)).booleanValue();
        }
        PriorityTask pt = new PriorityTask(r, name, false);
        // Priority 10 is Thread.MAX_PRIORITY.
        PriorityTask.getInfo(pt).priority = 10;
        return this.commonExecutor.tryExecute(pt);
    }

    @Override // shark.LooperProvider
    public final boolean executeSpecial(Runnable r, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, this, r, name)).booleanValue();
        }
        // Marks the task special, which adds "_s_" to its name and makes run swallow and report
        // exceptions. It is still submitted to commonExecutor.
        return this.commonExecutor.tryExecute(new PriorityTask(r, name, true));
    }

    @Override // shark.LooperProvider
    public final Looper getLooper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 3);
        return redirector != null ? (Looper) redirector.redirect((short) 3, this) : LooperHolder.getLooper();
    }

    @Override // shark.LooperProvider
    public final Handler createHandler(Looper looper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 4);
        if (redirector != null) {
            return (Handler) redirector.redirect((short) 4, this, looper);
        }
        try {
            // A null looper falls back to LooperHolder's looper. Any exception while building the
            // handler yields null, so callers must check the result.
            if (looper == null) {
                return new SafeHandler(LooperHolder.getLooper());
            }
            return new SafeHandler(looper);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // shark.HookedThreadPool.BeforeExecuteListener
    public final void onBeforeExecute(Thread t, Runnable r) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13814, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, t, r);
        } else if (r instanceof PriorityTask) {
            PriorityTask pt = (PriorityTask) r;
            t.setName(PriorityTask.getInfo(pt).name);
            t.setPriority(PriorityTask.getInfo(pt).priority);
        }
    }

    /**
     * Wraps a Runnable with the TaskInfo that onBeforeExecute reads, and uses special to decide
     * whether failures are contained.
     */
    public final class PriorityTask implements Runnable {

        public LooperProvider.TaskInfo info;
        public boolean special;

        public PriorityTask(Runnable r, String name, boolean spec) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13813, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, ThreadPoolManager.this, r, name, Boolean.valueOf(spec));
                return;
            }
            this.info = new LooperProvider.TaskInfo();
            // A null or empty name falls back to the runnable's class name, so r must be non-null
            // in that case.
            if (name == null || name.length() == 0) {
                name = r.getClass().getName();
            }
            // Example: the name "sync" gives "kcsdk_sync", or "kcsdk__s_sync" when spec is true.
            // Priority starts at 5, which is Thread.NORM_PRIORITY.
            this.info.name = "kcsdk_" + (spec ? "_s_" : "") + name;
            this.info.kind = 1;
            this.info.priority = 5;
            this.info.task = r;
            this.info.createTime = System.currentTimeMillis();
            this.special = spec;
        }

        /**
         * Returns the task's info, or whatever a redirector under id 13813, index 3, supplies.
         */
        public static LooperProvider.TaskInfo getInfo(PriorityTask priorityTask) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13813, (short) 3);
            return redirector != null ? (LooperProvider.TaskInfo) redirector.redirect((short) 3, priorityTask) : priorityTask.info;
        }

        @Override // java.lang.Runnable
        public final void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13813, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
            } else if (this.special) {
                try {
                    LooperProvider.TaskInfo taskInfo = this.info;
                    // A task built without a runnable does nothing.
                    if (!(taskInfo == null || taskInfo.task == null)) {
                        this.info.task.run();
                    }
                } catch (Throwable cause) {
                    try {
                        StackTraceElement[] stackTraceElements = cause.getStackTrace();
                        // Same top-frame location and event 410009 report as SafeHandler. Failures
                        // while reporting, including an empty stack trace, are ignored, and the
                        // original exception goes no further.
                        String loc = stackTraceElements[0].getClassName() + "-" + stackTraceElements[0].getMethodName() + "-" + stackTraceElements[0].getLineNumber();
                        ErrorLogger.logTrace("ThreadPoolManager", loc);
                        ServiceLocator.get(EventReporter.class).report(410009, cause.getMessage() + "[" + loc.replace("$", "#") + "]");
                    } catch (Throwable th) {
                    }
                }
            } else {
                // Non-special tasks let exceptions propagate to the pool's worker thread.
                LooperProvider.TaskInfo taskInfo2 = this.info;
                if (taskInfo2 != null && taskInfo2.task != null) {
                    this.info.task.run();
                }
            }
        }
    }
}
