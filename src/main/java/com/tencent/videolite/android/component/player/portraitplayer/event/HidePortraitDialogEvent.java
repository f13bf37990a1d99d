/*
 * An empty marker type with no fields; constructing it only hands the call to a redirector when
 * one is registered, and otherwise does nothing.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HidePortraitDialogEvent {
    public HidePortraitDialogEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7910, (short) 1);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this);
    }
}
