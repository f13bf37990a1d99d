/*
 * Serializable pair of modid and title strings with a readable toString. Both methods defer to a
 * redirector when one is returned.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class TwoMeetBundleBean implements Serializable {
    public String modid;
    public String title;

    public TwoMeetBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16499, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16499, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this)
                : "TwoMeetBundleBean{modid='" + modid + "', title='" + title + "'}";
    }
}
