/*
 * Carries the display strings of one VIP setting entry (title, outTime, tips and a background URL)
 * plus an Impression object. The four strings are set once by the constructor and have only
 * getters, while impression is attached afterwards through the one setter. All fields are still
 * public and can be reassigned directly. Each method asks PatchRedirectCenter under 2269 first and
 * skips its own body when a redirector is returned.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

public class VipSettingItemData {

    public String title;
    /**
     * Kept as an opaque string; no date parsing or validation happens in this class.
     */
    public String outTime;
    public String tips;
    public String backGroundUrl;
    public Impression impression;

    /**
     * Strings are stored as passed, null included, and impression stays null until setImpression.
     */
    public VipSettingItemData(String title, String outTime, String tips, String backGroundUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 1);
        if (redirector != null) {
            // When a redirector is returned, none of the four fields is assigned and all remain
            // null.
            redirector.redirect((short) 1, this, title, outTime, tips, backGroundUrl);
            return;
        }
        this.title = title;
        this.outTime = outTime;
        this.tips = tips;
        this.backGroundUrl = backGroundUrl;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return title;
    }

    public String getOutTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return outTime;
    }

    public String getTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return tips;
    }

    public String getBackGroundUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return backGroundUrl;
    }

    /**
     * Returns null unless setImpression or a direct assignment has run.
     */
    public Impression getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 7);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 7, this);
        }
        return impression;
    }

    /**
     * Uses index 2, which sits between the constructor's 1 and the getters' 3 to 7.
     */
    public void setImpression(Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2269, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, impression);
            return;
        }
        this.impression = impression;
    }
}
