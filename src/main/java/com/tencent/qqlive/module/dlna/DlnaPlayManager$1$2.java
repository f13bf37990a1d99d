package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Success-path task posted by DlnaPlayManager$1. It starts notifying with a fresh
 * DlnaPlayManager$1$2$1.
 */
public class DlnaPlayManager$1$2 implements Runnable {
    public final DlnaPlayManager$1 parent;

    public DlnaPlayManager$1$2(DlnaPlayManager$1 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10782, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        // If a redirector is present it handles the run, and no notification is started.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10782, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        DlnaPlayManager.access$200(this.parent.this$0).startNotify(new DlnaPlayManager$1$2$1(this));
    }
}
