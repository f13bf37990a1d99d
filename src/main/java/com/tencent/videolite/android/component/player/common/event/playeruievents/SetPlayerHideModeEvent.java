/*
 * Carries one boolean switch as an event. The constructor stores it and isEnable reads it back,
 * each deferring to a redirector under key 6806 when present.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 调用隐藏模式切换event
 */
public class SetPlayerHideModeEvent {

    public boolean enable;

    public boolean isEnable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6806, (short) 2);
        if (redirector != null) {
            // The redirected result is cast to Boolean and unboxed, so a null result would throw
            // NullPointerException.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return enable;
    }

    public SetPlayerHideModeEvent(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6806, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, enable);
            return;
        }
        this.enable = enable;
    }
}
