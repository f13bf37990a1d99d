/*
 * A marker event with no fields. Its constructor only checks PatchRedirectCenter for a redirector
 * and passes the new instance to it when one is returned.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GetVipSuccessEvent {

    public GetVipSuccessEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6718, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
