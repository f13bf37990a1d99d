package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayNextSwitchChangeEvent {

    /**
     * False when the switch changed without a user action, so the icon is left as it is.
     */
    public boolean needUpdateIconState = true;

    public PlayNextSwitchChangeEvent(boolean needUpdateIconState) {
        this();
        this.needUpdateIconState = needUpdateIconState;
    }

    public boolean isNeedUpdateIconState() {
        return needUpdateIconState;
    }

    public PlayNextSwitchChangeEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6739, (short) 1);
        // When a redirector is returned it gets this instance; nothing else is done.
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
