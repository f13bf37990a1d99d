/*
 * Carries no data, so receivers react to its type alone; the constructor only offers the new
 * instance to a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 竖屏播放器，头部区域双击事件
 */
public class HeadDoubleClickEvent {
    public HeadDoubleClickEvent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8895, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
