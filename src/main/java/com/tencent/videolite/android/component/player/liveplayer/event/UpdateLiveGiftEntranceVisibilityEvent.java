/*
 * Carries whether the live gift entrance may be shown. The constructor stores canShow unless
 * redirector 8542 takes the call, which leaves the flag false.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateLiveGiftEntranceVisibilityEvent {
    public boolean canShow;

    public UpdateLiveGiftEntranceVisibilityEvent(boolean canShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, canShow);
            return;
        }
        this.canShow = canShow;
    }
}
