/*
 * Carries a back-click signal from the player UI together with an isFromSingleBuy flag. Each
 * method first asks PatchRedirectCenter for a redirector under its own id and index pair. When one
 * is returned, the method hands the call over and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 播放器返回事件
 */
public class BackClickEvent {
    public boolean isFromSingleBuy;

    public BackClickEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Without a redirector, the no-argument form always leaves the flag false.
        isFromSingleBuy = false;
        isFromSingleBuy = false;
    }

    public boolean isFromSingleBuy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6783, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return isFromSingleBuy;
    }

    /**
     * On the redirected path nothing is assigned here; otherwise the field ends up equal to the
     * argument.
     */
    public BackClickEvent(boolean isFromSingleBuy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6783, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, isFromSingleBuy);
            return;
        }
        this.isFromSingleBuy = false;
        this.isFromSingleBuy = isFromSingleBuy;
    }
}
