package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Posted by onDestroy with a 100 ms delay. It runs updateActivitySmoothPage on the fragment, the same call that
 * onHide makes directly.
 */
public class HomeTabFragment$7$1 implements Runnable {
    public final HomeTabFragment$7 this$1;

    public HomeTabFragment$7$1(HomeTabFragment$7 callback) {
        this.this$1 = callback;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15939, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15939, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
        } else {
            this.this$1.this$0.updateActivitySmoothPage();
        }
    }
}
