/*
 * Keeps a process-wide map from request id to its task in a static SparseArray created with room
 * for 128 entries. Every access locks on that array, so puts, removals and lookups from different
 * threads run one at a time. Like the other classes, each method first hands off to a
 * PatchRedirectCenter redirector when one is returned.
 */
package app.http.task;

import android.util.SparseArray;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

public class TaskRegistry {
    public static SparseArray<AbsHttpTask> TASKS;

    public TaskRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10473, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Removing an id that is not present leaves the array unchanged.
     */
    public static void removeTask(int requestId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10473, (short) 3);
        if (redirector != null) {
            // A static method has no this, so the argument is boxed into an Object array for the
            // redirector.
            redirector.redirect((short) 3, new Object[]{Integer.valueOf(requestId)});
            return;
        }
        synchronized (TASKS) {
            TASKS.remove(requestId);
        }
    }

    /**
     * If the id is already present, the new task replaces the old one.
     */
    public static void putTask(int requestId, AbsHttpTask task) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10473, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{Integer.valueOf(requestId), task});
            return;
        }
        synchronized (TASKS) {
            TASKS.put(requestId, task);
        }
    }

    /**
     * Returns null for an id that was never put or has since been removed.
     */
    public static AbsHttpTask getTask(int requestId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10473, (short) 4);
        if (redirector != null) {
            return (AbsHttpTask) redirector.redirect((short) 4, new Object[]{Integer.valueOf(requestId)});
        }
        synchronized (TASKS) {
            return TASKS.get(requestId);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10473, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            TASKS = new SparseArray<>(128);
        }
    }
}
