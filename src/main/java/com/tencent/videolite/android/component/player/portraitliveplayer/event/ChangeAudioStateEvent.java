/*
 * Marker event with no fields that asks for the audio state to be switched. The constructor only
 * hands itself to a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ChangeAudioStateEvent {
    public ChangeAudioStateEvent() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7832, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect((short) 1, this);
        }
    }
}
