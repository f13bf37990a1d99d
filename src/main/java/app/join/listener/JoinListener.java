/*
 * Base callback type for join events, with callbacks for UI sync, failure, success and data
 * update, none of which does anything locally; each only hands its arguments to a patch redirector
 * when one is registered for that method. Subclasses override the callbacks they care about, and
 * WeakJoinListener overrides all four to forward them to a wrapped listener.
 */
package app.join.listener;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class JoinListener {
    public JoinListener() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9015, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * The default is a no-op, so a subclass that skips this override ignores UI sync events; the
     * int is boxed only to pass it to the redirector.
     */
    public void syncUpdateUI(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9015, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, str, Integer.valueOf(i2));
        }
    }

    public void joinFail(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9015, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, str, Integer.valueOf(i2));
        }
    }

    public void joinSuccess(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9015, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, str, Integer.valueOf(i2));
        }
    }

    public void dataUpdateSuccess() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9015, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this);
        }
    }
}
