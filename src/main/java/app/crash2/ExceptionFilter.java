/*
 * Base for throwable filters. handle is final: it runs the subclass's matches test, then
 * shouldHandle, and returns true only when both agree. shouldHandle answers true unless a subclass
 * overrides it. Side effects placed in shouldHandle, as in DeadSystemExceptionFilter, never run
 * for a throwable that fails matches.
 */
package app.crash2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class ExceptionFilter {
    public abstract boolean matches(Throwable throwable);

    public boolean shouldHandle(Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16369, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, throwable)).booleanValue();
        }
        return true;
    }

    public final boolean handle(Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16369, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this, throwable)).booleanValue();
        }
        if (!matches(throwable)) {
            return false;
        }
        return shouldHandle(throwable);
    }

    public ExceptionFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
