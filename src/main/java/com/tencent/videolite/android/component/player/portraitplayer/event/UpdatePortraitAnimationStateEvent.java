/*
 * Event with one public PortraitAnimationState field that the constructor never sets, so state
 * starts null and can only be set through the field. The constructor only passes itself to a
 * redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;

public class UpdatePortraitAnimationStateEvent {
    public PortraitAnimationState state;

    public UpdatePortraitAnimationStateEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
