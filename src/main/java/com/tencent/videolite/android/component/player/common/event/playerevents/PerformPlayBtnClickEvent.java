/*
 * A marker event with no fields. The constructor only gives the instance to a redirector, and only
 * when PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PerformPlayBtnClickEvent {

    public PerformPlayBtnClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6737, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
