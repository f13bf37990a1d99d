/*
 * Drains a TaskQueue's list on a worker thread, taking tasks from the front so they run in the
 * order they were enqueued.
 */
package com.alipay.apmobilesecuritysdk.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class QueueWorker implements Runnable {
    public final TaskQueue queue;

    public QueueWorker(TaskQueue tq) {
        queue = tq;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12932, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tq);
        }
    }

    @Override
    public final void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12932, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            // Priority 0 is the default Android thread priority.
            android.os.Process.setThreadPriority(0);
            while (!TaskQueue.getTasks(queue).isEmpty()) {
                Runnable tmpRun = (Runnable) TaskQueue.getTasks(queue).get(0);
                // Each task is removed before it runs. An exception from a task therefore drops
                // that task, ends the loop and leaves any later tasks queued.
                TaskQueue.getTasks(queue).remove(0);
                if (tmpRun != null) {
                    tmpRun.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // Clearing the worker reference on every exit lets the next enqueue start a fresh
            // thread.
            TaskQueue.clearWorker(queue);
        }
    }
}
