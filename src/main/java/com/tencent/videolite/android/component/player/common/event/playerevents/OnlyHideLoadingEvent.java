/*
 * Carries one boolean, isHide, set by the constructor. If a redirector exists it receives the
 * boxed flag, and the field stays false.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class OnlyHideLoadingEvent {
    public boolean isHide;

    public OnlyHideLoadingEvent(boolean isHide) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6736, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Boolean.valueOf(isHide));
            return;
        }
        this.isHide = isHide;
    }
}
