/*
 * Event carrying a LiveSellingInfo. It has only a public field and a constructor that checks
 * redirector id 7632 first.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveSellingInfo;

public class UpdateSellingInfoEvent {
    public LiveSellingInfo sellingInfo;

    public UpdateSellingInfoEvent(
            LiveSellingInfo sellingInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7632, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, sellingInfo);
            return;
        }
        // Skipped when the redirector handles construction, which leaves sellingInfo null.
        this.sellingInfo = sellingInfo;
    }
}
