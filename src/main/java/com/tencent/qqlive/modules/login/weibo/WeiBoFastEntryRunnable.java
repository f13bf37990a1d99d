/*
 * Starts the Weibo client authorization for the activity reached through its work thread, passing
 * a WeiBoFastEntryAuthListener that receives the outcome. It makes sure the SDK is set up first
 * and does nothing if mWBAPI is still null afterwards.
 */
package com.tencent.qqlive.modules.login.weibo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

class WeiBoFastEntryRunnable implements Runnable {
    /**
     * Package-visible so the listener can reach the activity through this thread.
     */
    final WeiBoFastEntryWorkThread workThread;

    WeiBoFastEntryRunnable(WeiBoFastEntryWorkThread weiBoFastEntryWorkThread) {
        this.workThread = weiBoFastEntryWorkThread;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11302, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) this.workThread);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11302, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        this.workThread.activity.makeSureWbSdkIsInit();
        if (this.workThread.activity.mWBAPI != null) {
            this.workThread.activity.mWBAPI.authorizeClient(this.workThread.activity, new WeiBoFastEntryAuthListener(this));
        }
    }
}
