/*
 * Runnable that VipPanel$10 posts with a 500 ms delay when the player is not in the foreground.
 * When it runs it calls buyVipSuccess on that listener's panel and does not check the foreground
 * state again.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.viplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VipPanel$10$1 implements Runnable {
    public final VipPanel$10 parent;
    
    public VipPanel$10$1(final VipPanel$10 parent) {
        this.parent = parent;
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7249, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this, (Object)this.parent);
        }
    }
    
    @Override
    public void run() {
        // If PatchRedirectCenter returns a redirector for these keys, the call is handed to it and
        // the panel is not touched.
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7249, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, (Object)this);
            return;
        }
        this.parent.vipPanel.buyVipSuccess();
    }
}
