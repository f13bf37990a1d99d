/*
 * Event that passes a single live progress-bar status flag. Its getter uses redirector index 2 and
 * its constructor index 1, both under id 7628.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateLiveDataEvent {
    public boolean isLiveProgressBarStatus;

    /**
     * The getter is named get… while the field is named is…. Both refer to the same flag.
     */
    public boolean getLiveProgressBarStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7628, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return isLiveProgressBarStatus;
    }

    public UpdateLiveDataEvent(boolean isLiveProgressBarStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7628, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isLiveProgressBarStatus);
            // Returning here leaves the flag false unless the redirector sets it.
            return;
        }
        this.isLiveProgressBarStatus = isLiveProgressBarStatus;
    }
}
