/*
 * Carries one canShow flag, set by the constructor and read by isCanShow.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowTvFeedShareEvent {

    /**
     * Stays false when construction is redirected. Otherwise isCanShow returns the field directly,
     * or, when its own redirector exists, that redirector's boxed Boolean unboxed.
     */
    public boolean canShow;

    public ShowTvFeedShareEvent(boolean canShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6759, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, canShow);
            return;
        }
        this.canShow = canShow;
    }

    public boolean isCanShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6759, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return canShow;
    }
}
