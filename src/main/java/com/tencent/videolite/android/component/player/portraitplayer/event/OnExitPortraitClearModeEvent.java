/*
 * A field-less marker type whose constructor hands off to a redirector when one is registered and
 * otherwise returns without doing anything.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


public final class OnExitPortraitClearModeEvent {
    public OnExitPortraitClearModeEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7915, (short) 1);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this);
    }
}
