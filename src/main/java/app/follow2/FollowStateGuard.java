/*
 * Holds an int code and reports whether it equals a class-wide expected value. The static
 * initializer sets that value unless a redirector takes over the step.
 */
package app.follow2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FollowStateGuard {
    public static int EXPECTED_CODE;
    /**
     * Starts at 0 and is assigned directly by callers; isExpectedCode reads it on each call.
     */
    public int code;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8960, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3);
        } else {
            EXPECTED_CODE = 248240;
        }
    }

    public boolean isExpectedCode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8960, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        // Without any redirectors, a fresh guard (code 0) returns false until code is set to
        // EXPECTED_CODE.
        return this.code == EXPECTED_CODE;
    }

    public FollowStateGuard() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8960, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
