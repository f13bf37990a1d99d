/*
 * Event carrying a video state as a public int, stored with no range check against the PlayState
 * codes; a present redirector replaces the assignment.
 */
package com.tencent.videolite.android.component.player.simpleplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateVideoStateEvent {
    public int videoState;

    public UpdateVideoStateEvent(int videoState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8032, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoState);
            return;
        }
        this.videoState = videoState;
    }
}
