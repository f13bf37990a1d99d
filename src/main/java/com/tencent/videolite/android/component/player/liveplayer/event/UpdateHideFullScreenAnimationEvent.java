/*
 * Carries a uniqueId together with a hide flag for the full-screen animation. The constructor
 * boxes both values into an Object array for redirector 8537. Without a redirector, it stores them
 * directly.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateHideFullScreenAnimationEvent {
    public int uniqueId;
    public boolean hide;

    public UpdateHideFullScreenAnimationEvent(int uniqueId, boolean hide) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(uniqueId), Boolean.valueOf(hide)});
            return;
        }
        this.uniqueId = uniqueId;
        this.hide = hide;
    }
}
