/*
 * Carries one boolean flag as an event payload, set in the constructor and read back through
 * isMore(). Both methods first offer the call to a redirector and skip their own body when one is
 * returned.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowPortraitMoreDialogEvent {

    public boolean isMore;

    public boolean isMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7925, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isMore;
    }

    public ShowPortraitMoreDialogEvent(boolean isMore) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7925, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isMore);
            return;
        }
        this.isMore = isMore;
    }
}
