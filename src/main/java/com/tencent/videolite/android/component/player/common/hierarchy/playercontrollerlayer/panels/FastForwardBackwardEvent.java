/*
 * Event type with no fields, so a subscriber matches it by type alone.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FastForwardBackwardEvent {
    //快进快退
    public FastForwardBackwardEvent() {
        // The constructor only consults the redirector under class id 6995.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6995, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
