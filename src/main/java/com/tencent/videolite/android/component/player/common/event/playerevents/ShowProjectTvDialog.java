/*
 * Marker event with no fields; its only behaviour is the redirector lookup in the constructor,
 * which passes the new object on when a redirector exists.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 展示投屏引导
 */
public class ShowProjectTvDialog {

    public ShowProjectTvDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6758, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
