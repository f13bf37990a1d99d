/*
 * Marker event with no fields, so subscribers react to its type alone. The constructor only hands
 * itself to a redirector when PatchRedirectCenter returns one for id 7835, slot 1.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 用于隐藏竖屏小窗口底部状态栏的事件
 */
public class HidePortraitLiveSwBottomEvent {
    public HidePortraitLiveSwBottomEvent() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(7835, (short) 1);
        if (($redirector_ != null)) {
            $redirector_.redirect((short) 1, this);
        }
    }
}
