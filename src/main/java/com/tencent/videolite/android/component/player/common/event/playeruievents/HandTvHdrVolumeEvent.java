/*
 * Event with no fields, so it signals by its type alone; the constructor only lets a
 * PatchRedirectCenter redirector take the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HandTvHdrVolumeEvent {

    public HandTvHdrVolumeEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6792, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
