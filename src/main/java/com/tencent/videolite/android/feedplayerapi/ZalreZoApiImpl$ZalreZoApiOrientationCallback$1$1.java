/*
 * Delayed task posted 32 ms after the orientation callback's pre-draw listener hides the cover.
 * When run, it calls that listener's static runApplyPlayerUpdate, which checks its own redirector
 * before calling the private applyPlayerUpdate.
 */
package com.tencent.videolite.android.feedplayerapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ZalreZoApiImpl$ZalreZoApiOrientationCallback$1$1 implements Runnable {
    public final ZalreZoApiImpl$ZalreZoApiOrientationCallback$1 outer;

    public ZalreZoApiImpl$ZalreZoApiOrientationCallback$1$1(ZalreZoApiImpl$ZalreZoApiOrientationCallback$1 outer) {
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }
    
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8762, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        ZalreZoApiImpl$ZalreZoApiOrientationCallback$1.runApplyPlayerUpdate(this.outer);
    }
}
