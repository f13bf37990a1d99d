/*
 * Holds one boolean filled from the constructor's selected argument; a redirected constructor
 * returns early and leaves flag false.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5235, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, selected);
            return;
        }
        this.flag = selected;
    }
}
