/*
 * Event holding one select flag, set by the constructor and read through isSelect, each routed
 * through PatchRedirectCenter first.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CastNKSelectEvent {

    public boolean select;

    public boolean isSelect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6785, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return select;
    }

    /**
     * On the redirected path this constructor assigns nothing itself; otherwise select ends up
     * equal to the argument, overwriting the false written just before.
     */
    public CastNKSelectEvent(boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6785, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, select);
            return;
        }
        this.select = false;
        this.select = select;
    }
}
