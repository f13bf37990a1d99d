/*
 * Field-less event object whose constructor does nothing beyond the redirect check, so its type is
 * the only information it carries.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event.pay_event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 用于展示付费层
 */

public class ShowPayLayerEvent {
    public ShowPayLayerEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7747, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
