/*
 * Carries whether live playback is in its seek-back status. The constructor copies the flag unless
 * redirector 8525 takes the call; then the field keeps its initializer value, false.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LiveSeekBackStatusChangeEvent {
    public boolean isInSeekBackStatus = false;

    public LiveSeekBackStatusChangeEvent(boolean isInSeekBackStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8525, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isInSeekBackStatus);
            return;
        }
        this.isInSeekBackStatus = isInSeekBackStatus;
    }
}
