/*
 * Field-less marker event: its type alone is the message, and its constructor does nothing but
 * consult the patch redirector.
 */
package com.tencent.videolite.android.component.player.simpleplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoTickEvent {
    public VideoTickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8033, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
