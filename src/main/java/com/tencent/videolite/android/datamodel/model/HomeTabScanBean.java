/*
 * Holds an icon, a scheme and a visibility code for one home-tab entry. The constructor sets all
 * three together and setters change them later. The bean is Serializable, and each accessor checks
 * PatchRedirectCenter first and defers to the redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class HomeTabScanBean implements Serializable {

    public String icon;
    public String scheme;
    /**
     * Kept as text. Nothing here checks that it is "0", "1" or "2", so any string, including null,
     * is accepted.
     */
    public String valid;   // 0:不显示 1:显示但不需要红点  2:显示也需要红点

    /**
     * Takes all three values at once; none is checked or given a default.
     */
    public HomeTabScanBean(String icon, String scheme, String valid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, icon, scheme, valid);
            return;
        }
        this.icon = icon;
        this.scheme = scheme;
        this.valid = valid;
    }

    public String getIcon() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return icon;
    }

    /**
     * Replaces the icon with no check, and null is allowed.
     */
    public void setIcon(String icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, icon);
            return;
        }
        this.icon = icon;
    }

    public String getScheme() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return scheme;
    }

    /**
     * Stores the scheme as given; nothing here parses or validates it.
     */
    public void setScheme(String scheme) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, scheme);
            return;
        }
        this.scheme = scheme;
    }

    /**
     * Returns the raw code string; reading it, for example "0" as hidden, is left to the caller.
     */
    public String getValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return valid;
    }

    /**
     * Accepts any string, so an unknown code such as "5" is stored without complaint.
     */
    public void setValid(String valid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11404, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, valid);
            return;
        }
        this.valid = valid;
    }
}
