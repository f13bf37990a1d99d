/*
 * Wraps one boolean that is set at construction and read through getEnabled; the field is also
 * public, so callers can change it directly.
 */
package app.live.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6275, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, enabled);
            return;
        }
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6275, (short) 2);
        if (redirector != null) {
            // The redirect result is unboxed, so a handler must return a Boolean and never null.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return enabled;
    }
}
