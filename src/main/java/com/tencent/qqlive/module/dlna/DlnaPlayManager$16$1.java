package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Delayed step scheduled by DlnaPlayManager$16 with a delay of 1000.
 */
public class DlnaPlayManager$16$1 implements Runnable {
    public final DlnaPlayManager$16 parent;

    public DlnaPlayManager$16$1(DlnaPlayManager$16 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10791, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10791, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Set to -1 again just before access$3100, so the call runs with -1 whatever the field was
        // given during the delay.
        DlnaPlayManager.access$2902(this.parent.this$0, -1);
        DlnaPlayManager dlnaPlayManager = this.parent.this$0;
        // access$3000 is read when this runs, not when it was scheduled.
        DlnaPlayManager.access$3100(dlnaPlayManager, this.parent.val$deviceInfo, DlnaPlayManager.access$3000(dlnaPlayManager));
    }
}
