/*
 * Carries no data; the event's type alone is the signal. Its constructor does nothing beyond
 * checking for a patch redirector under key 8362.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerChannelProgramReloadEvent {

    public PlayerChannelProgramReloadEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8362, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
