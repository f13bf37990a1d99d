/*
 * Carries no data: posting it on the player event bus makes subscribed units, such as the episode
 * and play-next buttons, recheck their visibility against the current video info.
 */
package com.tencent.videolite.android.component.player.smoothplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailPageNetResponseEvent {

    public DetailPageNetResponseEvent() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8050, (short) 1);
        if (redirect != null) {
            redirect.redirect((short) 1, this);
        }
    }
}
