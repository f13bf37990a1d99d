package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Error-path task posted by DlnaPlayManager$2. Each run creates a new notify callback for that
 * request.
 */
public class DlnaPlayManager$2$1 implements Runnable {
    public final DlnaPlayManager$2 parent;

    public DlnaPlayManager$2$1(DlnaPlayManager$2 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10798, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        // A present redirector takes the whole run, and no notification is started.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10798, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        DlnaPlayManager.access$200(this.parent.this$0).startNotify(new DlnaPlayManager$2$1$1(this));
    }
}
