/*
 * Event with no fields, so only its type carries meaning. The constructor does nothing beyond
 * offering itself to a redirector when one is returned.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


public final class UpdatePortraitPlayBtnVisibilityEvent {
    public UpdatePortraitPlayBtnVisibilityEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7932, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
