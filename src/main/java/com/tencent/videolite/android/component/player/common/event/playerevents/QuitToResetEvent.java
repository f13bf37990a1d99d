/*
 * Marker event with no data; its constructor only looks up a redirector and hands the new object
 * to it when one exists.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class QuitToResetEvent {

    public QuitToResetEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6748, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
