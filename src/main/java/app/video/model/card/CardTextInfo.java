/*
 * Holds four display strings for a card and hands them out through getters. Every constructor and
 * getter first asks PatchRedirectCenter for a redirector keyed by class id 5870 and a per-method
 * index. When one is returned, the call is forwarded to it and the local body is skipped, so a
 * redirected constructor leaves all four fields null.
 */
package app.video.model.card;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CardTextInfo {
    public String title;
    public String subtitle;
    public String extra;
    public String desc;

    /**
     * Stores each argument in the field of the same name, with no null or empty checks.
     */
    public CardTextInfo(String title, String subtitle, String extra, String desc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title, subtitle, extra, desc);
            return;
        }
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.desc = desc;
    }

    /**
     * Returns the stored title unless the redirector for index 2 supplies the value instead.
     */
    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5870, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return title;
    }

    public String getDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5870, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return desc;
    }

    public String getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5870, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return subtitle;
    }

    public String getSubtitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5870, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return extra;
    }
}
