/*
 * Event that reports the audio panel's visibility change. isAudioState is true when the panel is
 * being shown in audio mode and false when it is being hidden.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ChangeAudioVisibleEvent {
    public boolean isAudioState;

    public ChangeAudioVisibleEvent() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7833, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 1, this);
        }
    }
}
