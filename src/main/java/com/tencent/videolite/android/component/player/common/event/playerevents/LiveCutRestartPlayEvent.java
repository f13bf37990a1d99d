package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LiveCutRestartPlayEvent {

    public LiveCutRestartPlayEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6724, (short) 1);
        // If a redirector exists it receives this instance; nothing else happens either way.
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
