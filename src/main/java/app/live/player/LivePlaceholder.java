/*
 * Declares a class with no fields or logic; its constructor only hands the new instance to a patch
 * redirector when one is registered.
 */
package app.live.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 占位符
 */
public class LivePlaceholder {
    public LivePlaceholder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5812, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
