/*
 * Empty event type with no fields; its constructor performs only the redirector lookup and, if
 * PatchRedirectCenter returns one, forwards the new instance to it.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateLiveDetailScoreInfoEvent {
    public UpdateLiveDetailScoreInfoEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6775, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
