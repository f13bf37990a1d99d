/*
 * Has no fields or methods of its own; its only constructor passes the new instance to a patch
 * redirector when PatchRedirectCenter returns one.
 */
package app.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 占位类
 */
public class PlaceholderHolder  {

    public PlaceholderHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9739, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
