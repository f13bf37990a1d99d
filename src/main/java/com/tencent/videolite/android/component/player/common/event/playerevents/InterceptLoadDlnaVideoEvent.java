/*
 * Holds one int state fixed at construction. The getter returns the field unless a redirector
 * supplies the answer instead.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class InterceptLoadDlnaVideoEvent {
    public int state;

    public int getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6721, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to Integer and unboxed, so it must be a non-null
            // Integer here.
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.state;
    }


    public InterceptLoadDlnaVideoEvent(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6721, (short) 1);
        if (redirector != null) {
            // On this path state is never assigned and stays zero.
            redirector.redirect((short) 1, this, Integer.valueOf(state));
            return;
        }
        this.state = state;
    }
}
