/*
 * Carries a toast text string; the constructor stores it only when no redirector is returned,
 * otherwise toastStr remains null. The string is kept as given, without a null or empty check.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TimerStopExecutedToastEvent {
    public String toastStr;

    public TimerStopExecutedToastEvent(String toastStr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6771, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, toastStr);
        } else {
            this.toastStr = toastStr;
        }
    }
}
