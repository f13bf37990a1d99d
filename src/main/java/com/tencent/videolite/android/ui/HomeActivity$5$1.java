/*
 * Ends the app's own process when run. HomeActivity$5 posts it 200 ms after finishing the activity
 * when ChannelUtils.isExempt is true.
 */
package com.tencent.videolite.android.ui;

import android.os.Process;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HomeActivity$5$1 implements Runnable {
    public final HomeActivity$5 this$1;

    public HomeActivity$5$1(HomeActivity$5 this$1) {
        this.this$1 = this$1;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15541, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$1);
        }
    }

    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15541, (short) 2);
        if (iPatchRedirector == null) {
            // Kills the current process by its own pid, with System.exit(0) called after it.
            Process.killProcess(Process.myPid());
            System.exit(0);
            return;
        }
        iPatchRedirector.redirect((short) 2, this);
    }
}
