/*
 * Serializable holder for four banner-ad settings: a delay, an interval and two counts. They are
 * set through the constructor and read through getters. Each getter returns its public field
 * unless a redirector is registered for it, in which case the redirector's Integer result is
 * unboxed and returned.
 */
package com.pelvania.yangshipin.app.androidp.ad;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BannerProBean implements Serializable {
    /**
     * The fields are public, so code can change them after construction, and the getters then
     * return the new values.
     */
    public int delay_ms;
    public int interval_ms;
    public int banner_ad_number;
    public int banner_ad_total_number;

    public int getDelayMs() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(936, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue() : this.delay_ms;
    }

    public int getIntervalMs() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(936, (short) 3);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3, this)).intValue() : this.interval_ms;
    }

    public int getBannerAdNumber() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(936, (short) 4);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4, this)).intValue() : this.banner_ad_number;
    }

    public int getBannerAdTotalNumber() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(936, (short) 5);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5, this)).intValue() : this.banner_ad_total_number;
    }

    public BannerProBean(int delay_ms, int interval_ms, int banner_ad_number, int banner_ad_total_number) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(936, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, Integer.valueOf(delay_ms), Integer.valueOf(interval_ms), Integer.valueOf(banner_ad_number), Integer.valueOf(banner_ad_total_number));
            return;
        }
        // Values are stored as given, with no range check, so zero or negative delays and counts
        // pass through unchanged.
        this.delay_ms = delay_ms;
        this.interval_ms = interval_ms;
        this.banner_ad_number = banner_ad_number;
        this.banner_ad_total_number = banner_ad_total_number;
    }
}
