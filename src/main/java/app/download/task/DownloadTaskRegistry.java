/*
 * Keeps a process-wide map from URL to DownloadTask, read and written through static methods
 * synchronized on the class. The map is created in the static initializer only when no redirector
 * is registered for that block.
 */
package app.download.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class DownloadTaskRegistry {

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10427, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            tasks = new HashMap<>();
        }
    }

    public static HashMap<String, DownloadTask> tasks;

    public DownloadTaskRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static synchronized DownloadTask getTask(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10427, (short) 3);
        if (redirector != null) {
            return (DownloadTask) redirector.redirect((short) 3, url);
        }
        return tasks.get(url);
    }

    public static synchronized void putTask(String url, DownloadTask task) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10427, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, url, task);
            return;
        }
        // A second put for the same URL replaces the earlier task. HashMap also accepts a null URL
        // as a key.
        tasks.put(url, task);
    }

    public static synchronized HashMap<String, DownloadTask> getAllTasks() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10427, (short) 4);
        if (redirector != null) {
            return (HashMap<String, DownloadTask>) redirector.redirect((short) 4);
        }
        // Returns the same map instance that putTask writes to, so any use of it after this call
        // happens outside the class lock.
        return tasks;
    }
}
