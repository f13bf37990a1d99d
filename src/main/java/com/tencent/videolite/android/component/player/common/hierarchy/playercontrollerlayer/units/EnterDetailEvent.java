/*
 * Carries no data. Its constructor only asks PatchRedirectCenter for id 7092 and, when a
 * redirector is returned, passes itself to it.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EnterDetailEvent {
    public EnterDetailEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7092, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
