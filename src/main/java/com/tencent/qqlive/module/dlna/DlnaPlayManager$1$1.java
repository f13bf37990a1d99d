package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Error-path task posted by DlnaPlayManager$1. Each run builds a new notify callback tied to the
 * same request.
 */
public class DlnaPlayManager$1$1 implements Runnable {
    public final DlnaPlayManager$1 parent;

    public DlnaPlayManager$1$1(DlnaPlayManager$1 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10780, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        // A registered redirector replaces the body completely, and then no listener is notified.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10780, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        DlnaPlayManager.access$200(this.parent.this$0).startNotify(new DlnaPlayManager$1$1$1(this));
    }
}
