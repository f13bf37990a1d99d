/*
 * Lazily created singleton that decides whether log tasks run inline or through a queue-based
 * async writer. Callers choose a start policy with setAsyncImplType and turn async writing on with
 * setAsyncWrite; until then, submitLogTask runs each task on the caller's thread. Turning async on
 * also installs a crash handler that flushes queued tasks before the previous handler runs. A
 * separate single-thread executor serves submit.
 */
package com.tencent.qqlive.log;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogAsyncManager {

    /** 立即启动异步 */
    public static final int ASYNC_AUTO_START = 3;

    /** 延迟启动异步, 需要调用startAsyncTask启动 */
    public static final int ASYNC_DELAY_START = 4;

    /**
     * -1 means no policy has been chosen yet.
     */
    public volatile int asyncImplType = -1;
    public volatile boolean isAsyncWrite = false;
    public final ILogAsync logAsyncImpl;

    public final ThreadPoolExecutor mSingleExecutor;

    public static volatile LogAsyncManager INSTANCE = null;
    public LogAsyncManager() {
        mSingleExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "log-async-write");
            }
        }, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // With an unbounded queue, this is reached only after the executor is shut down;
                // it switches submitLogTask back to running tasks inline.
                isAsyncWrite = false;
            }
        });
        logAsyncImpl = new LogAsyncForQueue();
    }

    public static LogAsyncManager getInstance() {
        // Double-checked locking; because INSTANCE is volatile, a thread never sees a partly built
        // object.
        if (INSTANCE == null) {
            synchronized (LogAsyncManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogAsyncManager();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isAsyncWrite() {
        return isAsyncWrite;
    }

    /**
     * 设置日志异步策略, 只有首次调用生效
     * @param asyncType 值: ASYNC_AUTO_START/ASYNC_DELAY_START
     */
    public void setAsyncImplType(int asyncType) {
        if (asyncImplType != -1) {
            return;
        }

        asyncImplType = asyncType;
        // Any other value leaves the writer stopped until startAsyncTask is called, and async
        // tasks pile up in its queue meanwhile.
        if (asyncImplType == ASYNC_AUTO_START) {
            logAsyncImpl.start();
        }
    }

    public void setAsyncWrite(boolean isAsync) {
        if (isAsync == isAsyncWrite) {
            return;
        }

        this.isAsyncWrite = isAsync;
        // Each switch from false to true wraps the current default handler again.
        if (isAsyncWrite) {
            configUncaughtExceptionHandler();
        }
    }

    public void startAsyncTask() {
        // Repeat calls, or a call after auto start, add nothing, because the queue writer launches
        // its thread once.
        logAsyncImpl.start();
    }

    public Future<?> submit(Runnable runnable) {
        return mSingleExecutor.submit(runnable);
    }

    public void submitLogTask(Runnable runnable) {
        if (isAsyncWrite) {
            logAsyncImpl.submitLogTask(runnable);
        } else {
            runnable.run();
        }
    }

    private void logRemainTaskBeforeCrash() {
        logAsyncImpl.logRemainTaskBeforeCrash();
    }

    private void configUncaughtExceptionHandler() {
        final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(final Thread t, final Throwable e) {
                // Pending log tasks run first, on the crashing thread, before control passes to
                // the previous handler.
                logRemainTaskBeforeCrash();

                if (handler != null) {
                    handler.uncaughtException(t, e);
                }
            }
        });
    }

    public interface ILogAsync {

        void start();

        void submitLogTask(Runnable runnable);

        void logRemainTaskBeforeCrash();
    }
}
