/*
 * Claims any throwable whose cause chain has a class name containing DeadSystemException. handle,
 * inherited from ExceptionFilter, calls matches and then shouldHandle. shouldHandle answers true
 * when the remote switch read at construction is on, and before answering exits the process if the
 * app is not in the foreground. With the switch off it returns false.
 */
package app.crash2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.RemoteConfig;

public class DeadSystemExceptionFilter extends ExceptionFilter {

    /**
     * Read once in the constructor, so later config changes do not affect a filter that already
     * exists.
     */
    public boolean enabled;

    @Override
    public boolean matches(Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16370, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, throwable)).booleanValue();
        }
        return ExceptionUtils.classNameInChain(throwable, "DeadSystemException");
    }

    @Override
    public boolean shouldHandle(Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16370, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this, throwable)).booleanValue();
        }
        if (this.enabled) {
            // A background process hit by the dead system exits quietly
            if (!ExceptionUtils.isAppInForeground()) {
                ExceptionUtils.exitProcess();
            }
            return true;
        }
        return false;
    }

    public DeadSystemExceptionFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.enabled = RemoteConfig.getInt4("white_crash_fix_config", "dead_object_exception_crash_fix", 1) == 1;
    }
}
