/*
 * Holds one boolean enabled flag, set in the constructor and read or changed directly through the
 * public field.
 */
package videodetail.portrait.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ToggleOption {

    public boolean enabled;

    public ToggleOption(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5642, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, enabled);
            return;
        }
        this.enabled = enabled;
    }
}
