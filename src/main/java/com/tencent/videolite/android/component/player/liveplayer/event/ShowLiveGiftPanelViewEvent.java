/*
 * Asks for the live gift panel to be shown for a pid, optionally with a gift id to preselect. Both
 * constructors set their fields unless redirector 8532 takes the call.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowLiveGiftPanelViewEvent {
    public String pid;
    /**
     * Null when the one-argument constructor is used, or when either constructor is redirected.
     */
    public String selectedGiftId;

    public ShowLiveGiftPanelViewEvent(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pid);
            return;
        }
        this.pid = pid;
    }

    public ShowLiveGiftPanelViewEvent(String pid, String selectedGiftId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, selectedGiftId);
            return;
        }
        this.pid = pid;
        this.selectedGiftId = selectedGiftId;
    }
}
