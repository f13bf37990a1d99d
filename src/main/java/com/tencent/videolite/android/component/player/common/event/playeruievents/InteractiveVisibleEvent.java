/*
 * Event carrying a single visible flag, set by the constructor and read through isVisible, each
 * first offered to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class InteractiveVisibleEvent {

    public boolean visible;

    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6794, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return visible;
    }

    /**
     * On the redirected path this constructor assigns nothing itself; otherwise visible equals the
     * argument.
     */
    public InteractiveVisibleEvent(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6794, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, visible);
            return;
        }
        this.visible = visible;
    }
}
