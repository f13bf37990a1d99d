package telemetry.task;

import com.tencent.qqlive.utils.ThreadManager;

/**
 * Runs the AlveRex SDK's background work (error reports, storage) off the calling thread.
 */
public class TaskRunner {

    public static void post(Runnable task) {
        if (task != null) {
            ThreadManager.getInstance().execIo(task);
        }
    }
}
