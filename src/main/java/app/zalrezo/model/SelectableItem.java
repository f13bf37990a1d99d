/*
 * Mutable title and selected-flag pair, initially null and false; construction goes to a
 * redirector when one is registered, otherwise nothing runs.
 */
package app.zalrezo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectableItem {
    public String title;
    public boolean selected;

    public SelectableItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8797, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
