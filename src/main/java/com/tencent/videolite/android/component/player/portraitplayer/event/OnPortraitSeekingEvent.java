/*
 * Carries a single boolean seeking flag, set by the constructor and read by isSeeking. Each looks
 * up a redirector first and defers to it when it is found.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


public final class OnPortraitSeekingEvent {
    public boolean isSeeking;

    public OnPortraitSeekingEvent(boolean isSeeking) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7916, (short) 1);
        if (iPatchRedirector != null) {
            // The boolean is autoboxed for redirect, and the field is left false because this
            // branch does not assign it.
            iPatchRedirector.redirect((short) 1, this, isSeeking);
        } else {
            this.isSeeking = isSeeking;
        }
    }

    public final boolean isSeeking() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7916, (short) 2);
        if (iPatchRedirector != null) {
            // The redirector's result must be a non-null Boolean, since it is cast and unboxed.
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isSeeking;
    }
}
