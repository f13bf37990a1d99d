/*
 * Event carrying a lottieType string. Its getter and constructor defer to a redirector under id
 * 7629 when one is registered.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateLottieTypeEvent {
    public String lottieType;

    public String getLottieType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7629, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return lottieType;
    }

    public UpdateLottieTypeEvent(String lottieType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7629, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, lottieType);
            return;
        }
        // Only reached when no redirector handled construction. Otherwise lottieType remains null.
        this.lottieType = lottieType;
    }
}
