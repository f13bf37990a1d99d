/*
 * Carries no data, so a SeekAiPosEvent signals by its type alone. Its constructor only checks for
 * a redirector under id 8528.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SeekAiPosEvent {
    public SeekAiPosEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8528, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
