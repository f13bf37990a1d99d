/*
 * Holds no fields; an instance only signals by its type. The constructor does nothing but consult
 * the patch redirector under key 8368.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowTvDlnaChannelDialogEvent {

    public ShowTvDlnaChannelDialogEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8368, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
