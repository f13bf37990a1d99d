/*
 * A field-less marker type: the constructor defers to a redirector if one is found and otherwise
 * returns at once, so the instance's type carries all its meaning.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HidePortraitVideoListDialogEvent {
    public HidePortraitVideoListDialogEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7911, (short) 1);
        if (iPatchRedirector == null) {
            return;
        }
        iPatchRedirector.redirect((short) 1, (Object) this);
    }
}
