// Stand-in for the carrier free-data card SDK's task runner interface (what shark.ThreadPoolManager
// provides): named tasks run off the main thread, and handlers on the SDK's core looper.
package shark;

import android.os.Handler;
import android.os.Looper;

public interface LooperProvider {
    /** A task with the name and priority its pool thread takes while running it. */
    final class TaskInfo {
        public String name;
        public int kind;
        public int priority;
        public Runnable task;
        public long createTime;
    }

    boolean execute(Runnable r, String name);

    boolean executeLowPriority(Runnable r, String name);

    boolean executeHighPriority(Runnable r, String name);

    boolean executeSpecial(Runnable r, String name);

    Looper getLooper();

    Handler createHandler(Looper looper);
}
