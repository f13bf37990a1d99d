/*
 * Carries no data, so the event's type is the whole message. Its constructor only consults the
 * redirector under key 6813 and has no fields to set.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvUpdateDlnaStateEvent {

    public TvUpdateDlnaStateEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6813, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
