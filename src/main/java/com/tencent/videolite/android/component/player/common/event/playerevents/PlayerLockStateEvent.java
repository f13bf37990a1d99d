/*
 * Reports whether the player is locked as one boolean, set in the constructor and read by
 * isLockState, each step deferring to a redirector when present.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerLockStateEvent {
    public boolean isLockState;

    public boolean isLockState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6741, (short) 2);
        if (redirector != null) {
            // This line unboxes the redirector's value, so it must be a non-null Boolean.
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        return this.isLockState;
    }


    public PlayerLockStateEvent(boolean isLockState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6741, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Boolean.valueOf(isLockState));
            return;
        }
        // This assignment runs only when no redirector exists; otherwise isLockState stays false.
        this.isLockState = isLockState;
    }
}
