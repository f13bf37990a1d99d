/*
 * Has no fields, so the instance itself is the whole signal; the constructor only checks
 * PatchRedirectCenter under class id 7740 and delegates when a redirector exists.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 播放下一集的事件
 */
public class PlayNextVideoEvent {
    public PlayNextVideoEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7740, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
