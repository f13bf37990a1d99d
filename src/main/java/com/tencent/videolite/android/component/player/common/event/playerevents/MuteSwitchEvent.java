/*
 * Carries a requested mute setting as one boolean, assigned by the constructor unless a redirector
 * handles construction and leaves it false.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MuteSwitchEvent {
    public boolean isMute;

    public MuteSwitchEvent(boolean isMute) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6730, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Boolean.valueOf(isMute));
            return;
        }
        this.isMute = isMute;
    }
}
