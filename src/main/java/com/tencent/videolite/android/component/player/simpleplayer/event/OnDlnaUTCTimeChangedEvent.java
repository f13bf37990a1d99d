/*
 * Event holding a time as an unparsed String in a public field; when the patch redirector is
 * present it takes the constructor call and the assignment is skipped.
 */
package com.tencent.videolite.android.component.player.simpleplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnDlnaUTCTimeChangedEvent {
    public String time;

    public OnDlnaUTCTimeChangedEvent(String time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8029, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, time);
            return;
        }
        this.time = time;
    }
}
