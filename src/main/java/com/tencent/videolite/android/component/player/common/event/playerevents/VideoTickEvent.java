/*
 * Holds a PlayerState for a tick. The constructor assigns it unless redirected, and getPlayerState
 * consults its own redirector index before falling back to mPlayerState.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class VideoTickEvent {
    public PlayerState mPlayerState;

    public VideoTickEvent(PlayerState playerState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6781, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, playerState);
        } else {
            this.mPlayerState = playerState;
        }
    }

    /**
     * Redirected results are cast to PlayerState, so a redirector returning another type fails
     * here with ClassCastException.
     */
    public PlayerState getPlayerState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6781, (short) 2);
        if (iPatchRedirector != null) {
            return (PlayerState) iPatchRedirector.redirect((short) 2, this);
        }
        return this.mPlayerState;
    }
}
