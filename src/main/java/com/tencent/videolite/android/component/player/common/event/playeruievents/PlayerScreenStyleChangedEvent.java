/*
 * Event recording a screen-style transition as an old and a new PlayerScreenStyle, both set by the
 * constructor unless a PatchRedirectCenter redirector takes the call.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

public class PlayerScreenStyleChangedEvent {
    public PlayerScreenStyle oldPlayerScreenStyle;
    public PlayerScreenStyle newPlayerScreenStyle;

    /**
     * Neither value is checked for null or compared, so an event whose old and new styles are the
     * same is accepted.
     */
    public PlayerScreenStyleChangedEvent(PlayerScreenStyle oldPlayerScreenStyle, PlayerScreenStyle newPlayerScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6801, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, oldPlayerScreenStyle, newPlayerScreenStyle);
            return;
        }
        this.oldPlayerScreenStyle = oldPlayerScreenStyle;
        this.newPlayerScreenStyle = newPlayerScreenStyle;
    }
}
