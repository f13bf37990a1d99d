/*
 * Runs once after the activity's onCreate starts it. It makes sure the Weibo SDK is set up and
 * then, unless the thread has been interrupted or the activity is finishing, posts a
 * WeiBoFastEntryRunnable through HandlerUtils to run 500 ms later.
 */
package com.tencent.qqlive.modules.login.weibo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

class WeiBoFastEntryWorkThread extends Thread {
    final WeiBoFastEntryActivity activity;

    WeiBoFastEntryWorkThread(WeiBoFastEntryActivity weiBoFastEntryActivity) {
        this.activity = weiBoFastEntryActivity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11303, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) this.activity);
        }
    }

    @Override
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11303, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        this.activity.makeSureWbSdkIsInit();
        if (!isInterrupted() && !this.activity.isFinishing()) {
            // The runnable does the authorization itself; this thread only decides whether to post
            // it.
            HandlerUtils.postDelayed(new WeiBoFastEntryRunnable(this), 500);
        }
    }
}
