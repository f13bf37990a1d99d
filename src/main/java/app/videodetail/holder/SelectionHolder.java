/*
 * Wraps one selected flag set from the constructor argument; if a redirector takes construction,
 * the early return leaves selected false.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectionHolder {
    public boolean selected;

    public SelectionHolder(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5249, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, selected);
            return;
        }
        this.selected = selected;
    }
}
