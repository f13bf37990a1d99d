/*
 * Event carrying one boolean flag, isMainPlayer, assigned from the constructor argument and read
 * through the public field by whoever receives the event.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SwitchQuataVanPlayerEvent {
    public SwitchQuataVanPlayerEvent(boolean isMainPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7818, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isMainPlayer);
            return;
        }
        this.isMainPlayer = isMainPlayer;
    }

    public boolean isMainPlayer;

}
