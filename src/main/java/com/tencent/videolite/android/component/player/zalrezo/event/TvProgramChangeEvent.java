/*
 * Holds no data; its type alone marks the event. The constructor only checks for a patch
 * redirector under key 8373.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvProgramChangeEvent {

    public TvProgramChangeEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8373, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
