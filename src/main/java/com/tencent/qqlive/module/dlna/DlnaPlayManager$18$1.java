/*
 * Runs as the delayed follow-up posted by DlnaPlayManager$18 after a device connects. It passes -1
 * to the manager through access$2902, then calls access$3100 with the connected device and the
 * value read by access$3000.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DlnaPlayManager$18$1 implements Runnable {
    public final DlnaPlayManager$18 parent;

    public DlnaPlayManager$18$1(DlnaPlayManager$18 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10794, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10794, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // These calls run only when no patch redirector exists for id 2, because the redirect
        // above returns early.
        DlnaPlayManager.access$2902(this.parent.this$0, -1);
        DlnaPlayManager dlnaPlayManager = this.parent.this$0;
        DlnaPlayManager.access$3100(dlnaPlayManager, this.parent.val$deviceInfo, DlnaPlayManager.access$3000(dlnaPlayManager));
    }
}
