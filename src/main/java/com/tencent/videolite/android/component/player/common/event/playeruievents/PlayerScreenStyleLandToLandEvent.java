/*
 * Marker event with no fields; its constructor only asks PatchRedirectCenter for a redirector
 * under this class's key and, when one exists, hands it the new instance.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 从横屏切换到横屏
 */
public class PlayerScreenStyleLandToLandEvent {
    public PlayerScreenStyleLandToLandEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
