package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Calls loadingDismiss on the activity it was created with. It holds a reference to that activity
 * until the Runnable itself is released.
 */
public class SnapshotPublishActivity$13 implements Runnable{

    public final SnapshotPublishActivity this$0;

    public SnapshotPublishActivity$13(SnapshotPublishActivity activity) {
        this.this$0 = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(580, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(580, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this$0.loadingDismiss();

    }
}
