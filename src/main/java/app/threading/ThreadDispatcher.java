/*
 * Routes runnables and executor or looper lookups to the ThreadManager singleton, and runs work on
 * the main thread either inline or by posting it through HandlerUtils. The static threadManager
 * field is only set by the constructor, so it stays null until an instance exists; go through
 * getInstance() before calling any method.
 */
package app.threading;

import android.os.Looper;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.concurrent.ExecutorService;

public class ThreadDispatcher {

    /**
     * Static but assigned in the constructor, so each new ThreadDispatcher reassigns it for all
     * instances.
     */
    public static ThreadManager threadManager;

    public ThreadDispatcher() {
        threadManager = ThreadManager.getInstance();
    }

    public static ThreadDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 在IO线程池中执行
     */
    public void runOnIoThread(Runnable runnable) {
        threadManager.execIo(runnable);
    }

    /**
     * 在任务线程池中执行
     */
    public void runOnTaskThread(Runnable runnable) {
        threadManager.execTask(runnable);
    }

    public void execute(Runnable runnable) {
        threadManager.execute(runnable);
    }

    /**
     * 获取ThreadManager的Handler线程
     */
    public Thread getHandlerThread() {
        return threadManager.getHandlerThread();
    }

    public Looper getHandlerLooper() {
        return threadManager.getHandlerThreadLooper();
    }

    /**
     * 获取ThreadManager的IO线程池
     */
    public ExecutorService getIoExecutor() {
        return threadManager.getIoExecutor();
    }

    public ExecutorService getTaskExecutor() {
        return threadManager.getTaskExecutor();
    }

    public void postToHandler(Runnable runnable) {
        threadManager.post(runnable);
    }

    public void postDelayedToHandler(Runnable runnable, long delayMillis) {
        threadManager.postDelayed(runnable, delayMillis);
    }

    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) return;
        // Off the main thread the runnable is queued and runs later; on the main thread it runs
        // synchronously before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which is also when threadManager gets
         * its value.
         */
        public static final ThreadDispatcher INSTANCE = new ThreadDispatcher();

        public static ThreadDispatcher getInstance() {
            return INSTANCE;
        }
    }

}
