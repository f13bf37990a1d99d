/*
 * Walks every live thread that Thread.getAllStackTraces reports and tests each non-null thread
 * name for a fixed substring; the walk returns nothing and stores nothing. Each method first
 * offers its call to a PatchRedirectCenter redirector and skips its own body when one is returned.
 */
package app.gesture;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ThreadHelper {
    public static final String TAG = "ThreadHelper";

    public ThreadHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11529, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void checkPlayerThreads() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11529, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // The result of the name match is not used.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName() != null) {
                thread.getName().contains("TVK-PlayerManager");
            }
        }
    }
}
