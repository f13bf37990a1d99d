/*
 * Lazy singleton that owns the process's background execution. Blocking work goes to an IO pool
 * and computation to a pool sized by CPU count. A one-thread scheduled pool and a shared
 * HandlerThread are created on first request, both under the instance lock. Every thread is a
 * named daemon, and release clears a handler's queue but never quits the shared thread.
 */
package com.tencent.qqlive.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide background threads: an IO pool for blocking work, a task pool for computation, a
 * scheduled pool for timers and one shared handler thread for posted work.
 */
public class ThreadManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ThreadManager sInstance;

    private final ExecutorService ioExecutor;
    private final ExecutorService taskExecutor;
    /**
     * Created on the first getScheduledExecutor call, under the instance lock.
     */
    private ScheduledExecutorService scheduledExecutor;
    private HandlerThread handlerThread;
    /**
     * Created together with handlerThread and only ever read after getHandlerThread has run.
     */
    private Handler handler;

    public static ThreadManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadManager();
                }
            }
        }
        return sInstance;
    }

    private ThreadManager() {
        // Idle IO threads end after 60 seconds, so an unused pool holds no threads.
        ioExecutor = new ThreadPoolExecutor(0, 16, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedFactory("io"));
        // At least two threads: one CPU gives 2, and eight CPUs give 8.
        int cpu = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor task = new ThreadPoolExecutor(cpu, cpu, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedFactory("task"));
        // Core threads also end after 30 idle seconds, so the task pool can shrink to zero.
        task.allowCoreThreadTimeOut(true);
        taskExecutor = task;
    }

    /**
     * Runs blocking work (disk, network) on the IO pool.
     */
    public void execIo(Runnable runnable) {
        if (runnable != null) {
            ioExecutor.execute(runnable);
        }
    }

    /**
     * Runs computation on the task pool.
     */
    public void execTask(Runnable runnable) {
        if (runnable != null) {
            taskExecutor.execute(runnable);
        }
    }

    /**
     * Same as execTask.
     */
    public void execute(Runnable runnable) {
        execTask(runnable);
    }

    public ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    public ExecutorService getTaskExecutor() {
        return taskExecutor;
    }

    /**
     * Returns the task pool, the same one as getTaskExecutor.
     */
    public ExecutorService getExecutor() {
        return taskExecutor;
    }

    public synchronized ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            // One worker, so scheduled tasks run one at a time.
            scheduledExecutor = Executors.newScheduledThreadPool(1, new NamedFactory("scheduled"));
        }
        return scheduledExecutor;
    }

    /**
     * The shared handler thread, started on first use.
     */
    public synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ThreadManager-Handler");
            // Starts the thread before getLooper, because getLooper waits for the started thread
            // to create its looper.
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handlerThread;
    }

    public Looper getHandlerThreadLooper() {
        return getHandlerThread().getLooper();
    }

    private synchronized Handler getHandler() {
        // Makes sure the thread and handler exist; the lock is reentrant, so this nested
        // synchronized call is allowed.
        getHandlerThread();
        return handler;
    }

    /**
     * Runs the runnable on the shared handler thread.
     */
    public void post(Runnable runnable) {
        if (runnable != null) {
            getHandler().post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            getHandler().postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Drops what the handler still has queued; a thread other than the shared one is quit.
     */
    public void release(HandlerThread thread, Handler threadHandler) {
        if (threadHandler != null) {
            // A null token removes every pending callback and message on that handler.
            threadHandler.removeCallbacksAndMessages(null);
        }
        // The shared thread is never quit, so later post calls still have a live looper.
        if (thread != null && thread != handlerThread) {
            thread.quit();
        }
    }

    private static class NamedFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names threads like ThreadManager-io-1, with each factory keeping its own counter.
            Thread thread = new Thread(r, "ThreadManager-" + prefix + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM running on their own.
            thread.setDaemon(true);
            return thread;
        }
    }
}
