/*
 * Carries one flag, restoreMediaPlay. The constructor (index 1) and its getter (index 2) check for
 * a redirector under id 7525 before touching the field.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class QuitFreeVideoPlayerEvent {
    public boolean restoreMediaPlay;

    public final boolean getRestoreMediaPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7525, (short) 2);
        // The redirector's Object result is cast to Boolean and unboxed.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue() : this.restoreMediaPlay;
    }

    public QuitFreeVideoPlayerEvent(boolean restoreMediaPlay) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7525, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, restoreMediaPlay);
            return;
        }
        this.restoreMediaPlay = restoreMediaPlay;
    }
}
