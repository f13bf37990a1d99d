package app.base.executor;

import java.util.concurrent.Executor;

import app.threading.ThreadDispatcher;

/**
 * The scheduler used when none is given (KV store, image loader, push SDK): the app's IO pool for
 * MODE_IO, its task pool otherwise.
 */
public class TaskExecutor implements DelayScheduler {

    @Override
    public Executor getExecutor(int mode) {
        if (mode == MODE_IO) {
            return ThreadDispatcher.getInstance().getIoExecutor();
        }
        return ThreadDispatcher.getInstance().getTaskExecutor();
    }
}
