/*
 * Carries one vid string set by the constructor, which defers to a redirector when one is found.
 * The class has no getter, so readers use the public field.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowFollowGuideAnimationEvent {
    public String vid;

    public ShowFollowGuideAnimationEvent(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7922, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) vid);
        } else {
            this.vid = vid;
        }
    }
}
