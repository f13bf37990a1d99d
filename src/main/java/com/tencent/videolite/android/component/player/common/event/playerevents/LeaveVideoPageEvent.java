/*
 * A final, data-free marker type whose constructor passes the new instance to any redirector
 * PatchRedirectCenter returns for id 7485… here 7496, index 1.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LeaveVideoPageEvent {
    public LeaveVideoPageEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7496, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
