/*
 * Stateless marker event; construction only looks up a redirector under its own numeric key and
 * index, passing the new instance along if found.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowDefinitionPanelEvent {
    public ShowDefinitionPanelEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
