/*
 * A field-less event whose constructor only passes the new instance to a redirector, when
 * PatchRedirectCenter returns one, and otherwise does nothing.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HDRToastDismissEvent {

    public HDRToastDismissEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6719, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
