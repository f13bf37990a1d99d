// Stand-in for the device-id SDK's executor base: the shared instance is the SDK's own thread pool.
package com.tencent.qimei.thread;

public abstract class AbstractExecutor {
    private static volatile AbstractExecutor instance;

    public static AbstractExecutor getInstance() {
        if (instance == null) {
            synchronized (AbstractExecutor.class) {
                if (instance == null) {
                    instance = new ThreadPool(null);
                }
            }
        }
        return instance;
    }

    public abstract void execute(Runnable task);

    public abstract void postDelayed(long delay, Runnable task);
}
