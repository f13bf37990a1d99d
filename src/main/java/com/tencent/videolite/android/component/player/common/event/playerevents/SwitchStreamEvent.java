/*
 * Event with no payload; constructing it does nothing beyond giving a redirector from
 * PatchRedirectCenter, if any, the chance to handle the new instance.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SwitchStreamEvent {
    public SwitchStreamEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6768, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
