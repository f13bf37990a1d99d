/*
 * Payload-free event whose arrival is the whole message; the constructor merely lets a redirector
 * from PatchRedirectCenter take the new instance when one is registered.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TimerStopTaskStatusChangeEvent {
    public TimerStopTaskStatusChangeEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6773, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
