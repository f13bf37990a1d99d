/*
 * Carries an int sound state stored as given, with no range check; if PatchRedirectCenter returns
 * a redirector, the constructor forwards the value and soundState stays 0.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoSoundEvent {
    public int soundState;

    public VideoSoundEvent(int soundState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6780, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, soundState);
        } else {
            this.soundState = soundState;
        }
    }
}
