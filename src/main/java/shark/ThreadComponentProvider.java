/*
 * Implements Policy as a factory. Each newExecutor call builds a fresh ThreadExecutor, so every
 * caller gets its own executor, and each newWorkerHandler call builds a new DefaultWorkerHandler.
 * A redirector under this class's key can replace either one.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ThreadComponentProvider implements Policy {
    public ThreadComponentProvider() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14071, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    @Override
    public final ThreadPool newExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14071, (short)2);
        return redirector != null ? (ThreadPool)redirector.redirect((short)2, this) : new ThreadExecutor();
    }

    @Override
    public final WorkerHandler newWorkerHandler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14071, (short)3);
        return redirector != null ? (WorkerHandler)redirector.redirect((short)3, this) : new DefaultWorkerHandler();
    }
}
