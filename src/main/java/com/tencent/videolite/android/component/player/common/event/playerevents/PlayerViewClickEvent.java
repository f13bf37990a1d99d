/*
 * A payload-free click event whose constructor only passes itself to a redirector when
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerViewClickEvent {

    public PlayerViewClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6743, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
