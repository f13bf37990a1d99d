// Stand-in for the carrier network SDK's thread provider (the one shark.SocketRegistry holds): handler threads and background tasks.
package shark;

import android.os.HandlerThread;

public interface DirProxy {
    HandlerThread newHandlerThread(String name, int priority);

    void postTask(Runnable task);

    void removeTask(Runnable task);
}
