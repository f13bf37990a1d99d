/*
 * Carries one flag saying whether the follow guide is to be shown. The constructor stores it
 * unless redirector 8516 takes the call, in which case isShow keeps its default false.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FollowGuideVisibilityChangeEvent {
    public boolean isShow;

    public FollowGuideVisibilityChangeEvent(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8516, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isShow);
            return;
        }
        this.isShow = isShow;
    }
}
