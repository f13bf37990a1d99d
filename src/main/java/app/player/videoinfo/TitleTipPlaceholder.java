/*
 * An empty class with no fields or methods; its constructor only consults the redirector under key
 * 5064 and does nothing else.
 */
package app.player.videoinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TitleTipPlaceholder {
    public TitleTipPlaceholder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5064, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
