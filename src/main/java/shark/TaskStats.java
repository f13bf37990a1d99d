/*
 * Plain mutable record of a task's kind, state, count and timestamp, plus error and retry counters
 * that start at zero; it has no behavior beyond the redirector hook.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskStats {

    public int kind;
    public int state;
    public int errorCount = 0;
    public long timestamp;
    public int count;
    public int retryCount = 0;

    public TaskStats() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
