/*
 * Has no fields, so the instance itself is the whole signal; the constructor only checks
 * PatchRedirectCenter under class id 7743 and delegates when a redirector exists.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 更新快速播放的info
 */
public class UpdateQuickVideoInfoEvent {
    public UpdateQuickVideoInfoEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7743, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
