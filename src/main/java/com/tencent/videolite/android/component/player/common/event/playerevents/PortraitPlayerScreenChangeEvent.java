/*
 * A data-free marker type whose constructor passes the new instance to any redirector returned for
 * id 7521, index 1.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitPlayerScreenChangeEvent {
    public PortraitPlayerScreenChangeEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7521, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
