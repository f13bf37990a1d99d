/*
 * Holds one playback position in milliseconds as a serializable value. The constructor stores it
 * and getPlayMs returns it, but each first asks the patch center for a redirector and, when one is
 * returned, hands it the call and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BannerLiveBean implements Serializable {

    public int play_ms = 0;

    public int getPlayMs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3399, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return this.play_ms;
    }

    public BannerLiveBean(int playMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playMs);
            return;
        }
        this.play_ms = playMs;
    }
}
