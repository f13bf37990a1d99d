package app.ui.util;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public static volatile TaskExecutor instance = null;
    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
    public ThreadPoolExecutor executor = null;

    public TaskExecutor(int coreCount, int maxCount, long waitTime, int queueSize) {
        // Tasks beyond maxCount running threads and a full queue are dropped silently by
        // DiscardPolicy. After shutdown they are dropped the same way, with no exception.
        executor = new ThreadPoolExecutor(
                coreCount, maxCount,
                waitTime, timeUnit,
                new LinkedBlockingQueue<>(queueSize),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.DiscardPolicy()
        );
    }

    /**
     * 获取默认的线程池数量, 系统CPU核心数*2 + 1
     *
     * @return {@link TaskExecutor}
     */
    public static TaskExecutor getDefault() {
        // With 8 processors this gives 17 core and 17 max threads. Because core equals max, the
        // one-hour keep-alive never retires a thread.
        int size = Runtime.getRuntime().availableProcessors() * 2 + 1;
        return getOrCreate(size, size, 60 * 60);
    }

    /**
     * get or create task executor
     *
     * @param coreCount core thread count
     * @param maxCount max thread count
     * @param waitTime wait release time
     * @return {@link TaskExecutor}
     */
    public static TaskExecutor getOrCreate(int coreCount, int maxCount, long waitTime) {
        // The default queue holds 10 tasks. Threads above the core count start only once those 10
        // slots are full.
        return getOrCreateWithQueueSize(coreCount, maxCount, waitTime, 10);
    }

    /**
     * get or create task executor
     *
     * @param coreCount core thread count
     * @param maxCount max thread count
     * @param waitTime wait release time
     * @param queueSize task queue capacity
     * @return {@link TaskExecutor}
     */
    public static TaskExecutor getOrCreateWithQueueSize(int coreCount, int maxCount, long waitTime, int queueSize) {
        // Double-checked locking on the volatile field means only one instance is ever built.
        // Arguments passed after the first successful call are ignored, so whichever caller runs
        // first fixes the pool size.
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(coreCount, maxCount, waitTime, queueSize);
                }
            }
        }

        return instance;
    }

    public void shutdown() {
        // This does not clear instance, so later getOrCreate calls return this stopped executor.
        executor.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    // ThreadHooker gets the task first; the executor runs it only if the hooker did not take it
    @HookPoint("execute")
    @HookTarget(value = "java.util.concurrent.ExecutorService" , scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void execute(ThreadPoolExecutor executor, Runnable task) {
        if(ThreadHooker.execute(executor, task)) {
            return;
        }
        // A task the pool drops here is simply lost.
        executor.execute(task);
    }

    @HookPoint("submit")
    @HookTarget(value = "java.util.concurrent.ExecutorService" , scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static Future submit(ThreadPoolExecutor executor, Runnable task) {
        // A null Future means ThreadHooker did not take the task.
        Future future = ThreadHooker.submit(executor, task);
        if(future != null) {
            return future;
        }
        // If the pool discards this task, the returned Future never completes.
        return executor.submit(task);
    }

    /**
     * post a task into executors.
     *
     * @param command Runnable
     */
    public void post(Runnable command) {
        // Null commands are ignored here, because ThreadPoolExecutor.execute throws on null.
        // submitTask has no such check.
        if (command == null) return;
        execute(executor, command);
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * have been shutdown.
     *
     * @return  true shutdown, false running
     */
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    /**
     * remove task from task queue.
     *
     * @param command Runnable
     */
    public void remove(Runnable command) {
        if (command == null) return;

        // Only tasks still waiting in the queue can be removed. A task passed through submitTask
        // is wrapped in a Future, so the original Runnable will not match.
        executor.remove(command);
    }

    /**
     * submit a runnable task.
     *
     * @param command Runnable
     * @return        Future
     */
    public Future<?> submitTask(Runnable command) {
        return submit(executor, command);
    }

}
