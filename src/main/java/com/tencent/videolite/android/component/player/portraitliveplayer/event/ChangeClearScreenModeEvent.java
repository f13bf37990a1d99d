/*
 * Marker event with no fields, so subscribers act on its type alone. The constructor only hands
 * itself to a redirector when PatchRedirectCenter returns one for id 7834.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ChangeClearScreenModeEvent {
    public ChangeClearScreenModeEvent() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7834, (short) 1);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 1, this);
        }
    }
}
