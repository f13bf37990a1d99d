/*
 * Marker event with no data; its constructor only hands the new object to a redirector if
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 以最后一帧画面充当背景图
 */
public class ShowLastFrameBitmapBgEvent {

    public ShowLastFrameBitmapBgEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6757, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
