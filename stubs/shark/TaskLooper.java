// Stand-in for the carrier free-data card SDK's named task queue.
package shark;

public interface TaskLooper {
    void postTask(Runnable task, String name);
}
