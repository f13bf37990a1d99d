/*
 * Reports the mute state after a change as one boolean. In this class the getter uses redirector
 * index 1 and the constructor index 2, the reverse of the sibling events.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MuteStatusChangedEvent {
    public boolean isMuteStatus;

    public boolean isMuteStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6729, (short) 1);
        if (redirector != null) {
            // The redirector must return a non-null Boolean, because the result is unboxed.
            return ((Boolean) redirector.redirect((short) 1, this)).booleanValue();
        }
        return this.isMuteStatus;
    }


    public MuteStatusChangedEvent(boolean isMuteStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6729, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Boolean.valueOf(isMuteStatus));
            return;
        }
        // The field is written as false and then replaced, so on this path it always ends up equal
        // to the argument.
        this.isMuteStatus = false;
        this.isMuteStatus = isMuteStatus;
    }
}
