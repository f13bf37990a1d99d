/*
 * Holds one boolean enabled flag set in the constructor. getEnabled reads it, and a registered
 * patch redirector may answer in its place.
 */
package videodetail.portrait.state;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ToggleState {

    public boolean enabled;

    public ToggleState(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5640, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, enabled);
            return;
        }
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5640, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Returns the public field, which other code can also change directly.
        return enabled;
    }
}
