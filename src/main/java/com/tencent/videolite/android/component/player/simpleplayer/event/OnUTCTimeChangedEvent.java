/*
 * Same shape as OnDlnaUTCTimeChangedEvent: a public String time stored as given, with no format
 * check, unless the patch redirector takes the constructor call first.
 */
package com.tencent.videolite.android.component.player.simpleplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnUTCTimeChangedEvent {
    public String time;

    public OnUTCTimeChangedEvent(String time) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8031, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, time);
            return;
        }
        this.time = time;
    }
}
