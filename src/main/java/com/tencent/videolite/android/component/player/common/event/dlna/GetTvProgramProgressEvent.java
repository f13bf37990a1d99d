/*
 * Carries no data, so only its type signals anything; the constructor does nothing except delegate
 * to a redirector when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.component.player.common.event.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GetTvProgramProgressEvent {
    public GetTvProgramProgressEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6626, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
