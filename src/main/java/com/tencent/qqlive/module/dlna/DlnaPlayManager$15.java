package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudDlnaPlayManager;

/**
 * Resumes cloud playback, but only while access$1000 holds.
 */
public class DlnaPlayManager$15 implements Runnable {
    public final DlnaPlayManager this$0;

    public DlnaPlayManager$15(DlnaPlayManager dlnaPlayManager) {
        this.this$0 = dlnaPlayManager;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10790, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10790, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // If access$1000 is false nothing is sent, so access$800 is never reached through this
        // path.
        if (DlnaPlayManager.access$1000(this.this$0)) {
            CloudDlnaPlayManager.getInstance().resume(new DlnaPlayManager$15$1(this));
        }
    }
}
