/*
 * Holds a title field the constructor leaves unset, so it is null until a caller assigns it.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TitleHolder {
    public String title;

    public TitleHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5247, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
