/*
 * Model type with no fields; its constructor does nothing beyond passing this to a redirector when
 * one exists.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlaceholderModel {

    public PlaceholderModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5199, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
