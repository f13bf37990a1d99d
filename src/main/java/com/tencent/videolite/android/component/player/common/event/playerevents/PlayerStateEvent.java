/*
 * Carries a PlayerState. The constructor stores it and getPlayerState returns it, unless a
 * redirector is present, in which case the call goes to the redirector and the field is left null.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PlayerStateEvent {
    public PlayerState mPlayerState;

    public PlayerState getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6742, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to PlayerState, so it must be that type or null.
            return (PlayerState) redirector.redirect((short) 2, this);
        }
        return this.mPlayerState;
    }

    public PlayerStateEvent(PlayerState playerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6742, (short) 1);
        if (redirector != null) {
            // With a redirector, mPlayerState is never assigned.
            redirector.redirect((short) 1, this, playerState);
        } else {
            this.mPlayerState = playerState;
        }
    }
}
