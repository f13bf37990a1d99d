/*
 * Carries one int video state as an event payload. The constructor stores it unless a patch
 * redirector takes the call.
 */
package com.tencent.videolite.android.component.player.bulletplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateVideoStateEvent {
    /**
     * This is a plain int with no PlayState annotation, so nothing checks the value.
     */
    public int videoState;

    public UpdateVideoStateEvent(int videoState) {
        // A hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7360, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoState);
            return;
        }
        // This is skipped when the call is redirected, which leaves videoState at 0.
        this.videoState = videoState;
    }
}
