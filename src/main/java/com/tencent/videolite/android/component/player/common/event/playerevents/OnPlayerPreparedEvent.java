/*
 * A payload-free event whose constructor only forwards the new instance to a redirector if
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnPlayerPreparedEvent {

    public OnPlayerPreparedEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6734, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
