/*
 * A data-free marker type; its constructor asks PatchRedirectCenter for a redirector under id
 * 7485, index 1, and passes the new instance to it when one is returned.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GetTvChannelProgramDataEvent {
    public GetTvChannelProgramDataEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7485, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
