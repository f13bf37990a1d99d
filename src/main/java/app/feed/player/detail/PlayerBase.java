/*
 * Has no fields or methods of its own; its constructor only hands the new instance to the patch
 * redirector when one is registered.
 */
package app.feed.player.detail;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerBase {
    public PlayerBase() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
