/*
 * Holds a single string set from the constructor; the early return after a redirector call leaves
 * text null.
 */
package app.videodetail.holder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5236, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, text);
            return;
        }
        this.text = text;
    }
}
