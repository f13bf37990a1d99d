/*
 * Field-less event object whose type alone carries the signal; the constructor only offers the new
 * instance to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


public final class StartRecordVoiceEvent {
    public StartRecordVoiceEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6763, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
