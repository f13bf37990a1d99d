/*
 * Carries whether the video is portrait when this event is built. The constructor stores the flag
 * and isVideoPortrait returns it, each deferring to a redirector when one is present.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NewContinueCastBeginEvent {
    public boolean isVideoPortrait;

    public boolean isVideoPortrait() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6732, (short) 2);
        if (redirector != null) {
            // The result is unboxed, so the redirector must return a non-null Boolean.
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        return this.isVideoPortrait;
    }

    public NewContinueCastBeginEvent(boolean isVideoPortrait) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6732, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Boolean.valueOf(isVideoPortrait));
            return;
        }
        // False is written first and then overwritten, so without a redirector the field equals
        // the argument.
        this.isVideoPortrait = false;
        this.isVideoPortrait = isVideoPortrait;
    }
}
