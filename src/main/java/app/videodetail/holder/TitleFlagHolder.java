/*
 * Holds a title and a selected flag that the constructor never sets, so they start as null and
 * false until callers assign them.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TitleFlagHolder {
    public String title;
    public boolean selected;

    public TitleFlagHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5248, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
