/*
 * A signal event with no payload. Construction looks up a redirector and hands it the instance if
 * present, leaving nothing else to initialise.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HeadsetUGCEvent {

    public HeadsetUGCEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6720, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
