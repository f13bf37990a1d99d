/*
 * Requests playback and identifies the player either by an int key or by a PlayerContext, with an
 * optional picture-in-picture flag. Each constructor fills only its own fields, so receivers must
 * check which identifier was supplied.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class StartPlayEvent {

    public PlayerContext playerContext;
    public int playerKey;
    /**
     * This is set before any constructor body runs, so only the two-argument PlayerContext
     * constructor can make it true.
     */
    public boolean isPip = false;

    /**
     * Key-only form: playerContext stays null and isPip stays false. For example, new
     * StartPlayEvent(7) gives 7 from getPlayerKey() and null from getPlayerContext().
     */
    public StartPlayEvent(int playerKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerKey);
            return;
        }
        this.playerKey = playerKey;
    }

    /**
     * Context-only form: playerKey stays at its default of 0 and isPip stays false.
     */
    public StartPlayEvent(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, playerContext);
            return;
        }
        this.playerContext = playerContext;
    }

    public StartPlayEvent(PlayerContext playerContext, boolean isPip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, playerContext, Boolean.valueOf(isPip)});
            return;
        }
        this.playerContext = playerContext;
        this.isPip = isPip;
    }

    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 5);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 5, this);
        }
        return playerContext;
    }

    public int getPlayerKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return playerKey;
    }

    /**
     * The getters use indices 4 to 6, after the three constructors at 1 to 3: getPlayerKey is 4,
     * getPlayerContext is 5 and isPip is 6.
     */
    public boolean isPip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6762, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return isPip;
    }

}
