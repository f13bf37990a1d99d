/*
 * Runs camera work on one background HandlerThread that is shared through a singleton and counted
 * by openCount. acquireAndEnqueue raises the count and posts, enqueue only posts, and release
 * lowers the count and quits the thread when it reaches zero. The thread is created on the first
 * post while the count is positive, so each acquireAndEnqueue needs one matching release.
 */
package app.video.shared.core.scan.camera;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraExecutor {
    private static CameraExecutor instance;

    private final Object lock = new Object();
    private Handler handler;
    private HandlerThread thread;
    private int openCount = 0;

    public static CameraExecutor getInstance() {
        synchronized (CameraExecutor.class) {
            if (instance == null) {
                instance = new CameraExecutor();
            }
            return instance;
        }
    }

    private CameraExecutor() {
    }

    /**
     * Called with lock held; throws IllegalStateException if enqueue runs before any
     * acquireAndEnqueue.
     */
    private void checkRunning() {
        if (handler == null) {
            if (openCount <= 0) {
                throw new IllegalStateException("CameraExecutor is not open");
            }
            thread = new HandlerThread("CameraExecutor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void enqueue(Runnable runnable) {
        synchronized (lock) {
            checkRunning();
            handler.post(runnable);
        }
    }

    public void acquireAndEnqueue(Runnable runnable) {
        synchronized (lock) {
            openCount += 1;
            // Java monitors are reentrant, so this nested enqueue can take the lock again.
            enqueue(runnable);
        }
    }

    public void release() {
        synchronized (lock) {
            openCount -= 1;
            if (openCount == 0 && thread != null) {
                // quitSafely lets messages already due run, then stops; a later acquire starts a
                // fresh thread.
                thread.quitSafely();
                thread = null;
                handler = null;
            }
        }
    }
}
