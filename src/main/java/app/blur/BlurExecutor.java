/*
 * Exposes two shared statics for blur work: the processor count and the task executor taken from
 * ThreadDispatcher. When a redirector is found for the static initializer, it is invoked instead
 * and the fields are set to 0 and null, so callers of executor must allow for null.
 */
package app.blur;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ExecutorService;

import app.threading.ThreadDispatcher;

public class BlurExecutor {

    public final static int CPU_COUNT;
    public final static ExecutorService executor;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11707, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            // the patch handles initialization; fields keep their default values
            CPU_COUNT = 0;
            executor = null;
        } else {
            CPU_COUNT = Runtime.getRuntime().availableProcessors();
            executor = ThreadDispatcher.getInstance().getTaskExecutor();
        }
    }

    public BlurExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
