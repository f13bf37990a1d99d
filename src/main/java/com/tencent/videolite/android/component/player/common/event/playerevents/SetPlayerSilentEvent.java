/*
 * Carries one flag saying whether the player should be silent; the constructor stores it and
 * isSilent reads it, each deferring to a redirector when one is registered.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SetPlayerSilentEvent {

    /**
     * Stays false if construction is redirected.
     */
    public boolean isSilent;


    public SetPlayerSilentEvent(boolean isSilent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6753, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isSilent);
            return;
        }
        this.isSilent = isSilent;
    }

    public boolean isSilent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6753, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isSilent;
    }
}
