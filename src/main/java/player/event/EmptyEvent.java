/*
 * Carries no data; the constructor only gives a patch redirector a chance to run.
 */
package player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EmptyEvent {

    public EmptyEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4696, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
