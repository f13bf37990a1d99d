/*
 * Wraps a single title string in a public field with a getter.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TitleHolder {
    public String title;

    /**
     * Stores the title as given, null included, unless a redirector for class id 5884 handles
     * construction, in which case the field stays null.
     */
    public TitleHolder(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5884, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title);
            return;
        }
        this.title = title;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5884, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return title;
    }
}
