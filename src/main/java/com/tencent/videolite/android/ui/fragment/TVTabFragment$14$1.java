/*
 * Deferred task that asks the owning TVTabFragment, reached through this$1.this$0, to recompute
 * its activity smooth-page state. TVTabFragment$14.onDestroy posts it 100 ms after clearing
 * inSmoothPage.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TVTabFragment$14$1
implements Runnable {
    public final TVTabFragment$14 this$1;

    public TVTabFragment$14$1(TVTabFragment$14 var2) {
        this.this$1 = var2;
        // When a redirector is registered for id 15852, it receives this object and its outer
        // object. The field is assigned first, so the redirector already sees this$1.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15852, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)var2);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15852, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // Runs after the delay, so inSmoothPage has already been set to false by onDestroy.
        this.this$1.this$0.updateActivitySmoothPage();
    }
}
