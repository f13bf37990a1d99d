/*
 * Process-wide map from task key to UploadJob, kept in a static HashMap that class initialization
 * creates unless a redirector handles it. The three static accessors are synchronized on the
 * class, so their reads and writes from different threads run one at a time. getAllTasks returns
 * the map itself, so a caller that iterates or changes it is outside that lock.
 */
package upload.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class TaskRegistry {
    public static HashMap<String, UploadJob> tasks;

    public static synchronized UploadJob getTask(String taskKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12783, (short) 3);
        if (redirector != null) {
            return (UploadJob) redirector.redirect((short) 3, taskKey);
        }
        // Returns null for a key that was never stored.
        return tasks.get(taskKey);
    }

    public static synchronized HashMap<String, UploadJob> getAllTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12783, (short) 4);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 4);
        }
        return tasks;
    }

    public static synchronized void putTask(String taskKey, UploadJob task) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12783, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, taskKey, task);
        } else {
            // Replaces any job already stored under the same key.
            tasks.put(taskKey, task);
        }
    }

    public TaskRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12783, (short) 5);
        if (redirector == null) {
            tasks = new HashMap<>();
        } else {
            redirector.redirect((short) 5);
        }
    }
}
