package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Success-path task posted by DlnaPlayManager$2. It starts notifying with a fresh
 * DlnaPlayManager$2$2$1.
 */
public class DlnaPlayManager$2$2 implements Runnable {
    public final DlnaPlayManager$2 parent;

    public DlnaPlayManager$2$2(DlnaPlayManager$2 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10800, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        // If a redirector is present it handles the run, and listeners are not notified.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10800, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        DlnaPlayManager.access$200(this.parent.this$0).startNotify(new DlnaPlayManager$2$2$1(this));
    }
}
