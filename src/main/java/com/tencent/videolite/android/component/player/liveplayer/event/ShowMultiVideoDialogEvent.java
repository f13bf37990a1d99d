/*
 * Event with no data; the type alone signals that the multi-video dialog should open.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowMultiVideoDialogEvent {

    public ShowMultiVideoDialogEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7623, (short) 1);
        if (redirector != null) {
            // There are no fields to set, so no early return is needed after the redirect.
            redirector.redirect((short) 1, this);
        }
    }
}
