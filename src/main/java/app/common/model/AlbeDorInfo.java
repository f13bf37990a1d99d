/*
 * Plain holder for a page id, page name and timestamp; the constructor only consults
 * PatchRedirectCenter and leaves every field at its default.
 */
package app.common.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AlbeDorInfo {

    public String pageId;
    public String pageName;
    public long timestamp;

    public AlbeDorInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16452, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
