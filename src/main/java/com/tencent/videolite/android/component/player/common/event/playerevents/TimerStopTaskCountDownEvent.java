/*
 * Holds a countdown value already formatted as a String; the constructor assigns it unless
 * PatchRedirectCenter returns a redirector, in which case countDownTime stays null and the
 * argument is forwarded instead.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TimerStopTaskCountDownEvent {
    public String countDownTime;

    public TimerStopTaskCountDownEvent(String countDownTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6772, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, countDownTime);
        } else {
            this.countDownTime = countDownTime;
        }
    }
}
