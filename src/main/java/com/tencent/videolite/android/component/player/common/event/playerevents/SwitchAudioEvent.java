/*
 * Carries one isAudio flag; the constructor stores it only when PatchRedirectCenter returns no
 * redirector, otherwise it forwards itself and the flag, leaving isAudio at its default false.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SwitchAudioEvent {
    public boolean isAudio;

    public SwitchAudioEvent(boolean isAudio) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6764, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, isAudio);
        } else {
            this.isAudio = isAudio;
        }
    }
}
