/*
 * Carries a single needShow flag in the public field mNeedShow, which has no getter, so receivers
 * read the field; a redirected construction leaves it false.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowUseMobileCarrierEvent {

    public boolean mNeedShow;

    public ShowUseMobileCarrierEvent(boolean needShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6760, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, needShow);
            return;
        }
        this.mNeedShow = needShow;
    }
}
