// Stand-in for the carrier free-data card SDK's thread pool interface (what shark.ThreadExecutor
// implements).
package shark;

import android.os.HandlerThread;

public interface ThreadPool {
    HandlerThread newHandlerThread(String name, int priority);

    void post(Runnable runnable);

    void startNewThread(Runnable runnable);
}
