/*
 * Marker event without fields; construction does nothing beyond passing the new object to a
 * redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SetTvBgPosterEvent {

    public SetTvBgPosterEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6755, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
