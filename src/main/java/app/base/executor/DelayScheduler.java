package app.base.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs Runnables for the KV store, the logger, the image loader and the push SDK: now, at the
 * front, later, on the main thread or on a pool. An implementation gives the pools
 * ({@link #getExecutor}); every other way of running rests on them and may be overridden.
 */
public interface DelayScheduler {

    /** getExecutor modes. */
    int MODE_TASK = 0;
    int MODE_IO = 1;

    Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    Executor getExecutor(int mode);

    default void execute(Runnable action) {
        getExecutor(MODE_TASK).execute(action);
    }

    default void executeAtFront(Runnable action) {
        execute(action);
    }

    default void post(Runnable action) {
        execute(action);
    }

    /** Runs action on the pool after delayMillis. */
    default void schedule(final Runnable action, long delayMillis) {
        postDelayed(action, delayMillis);
    }

    default void postDelayed(final Runnable action, long delayMillis) {
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                execute(action);
            }
        }, delayMillis);
    }

    default void runDelayed(Runnable action, long delayMillis) {
        postDelayed(action, delayMillis);
    }

    /** Drops action if it still waits on the main thread. */
    default void cancel(Runnable action) {
        MAIN_HANDLER.removeCallbacks(action);
    }

    default void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN_HANDLER.post(action);
        }
    }

    default void runOnTaskThread(Runnable action) {
        getExecutor(MODE_TASK).execute(action);
    }

    default void runOnIoThread(Runnable action) {
        getExecutor(MODE_IO).execute(action);
    }
}
