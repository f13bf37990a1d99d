/*
 * A Handler bound to a given looper that also runs a Runnable carried in a message's obj field,
 * for messages that are sent rather than posted. Posted runnables still run through Handler's own
 * dispatch and never reach handleMessage. The constructor and handleMessage both defer to a
 * PatchRedirectCenter redirector when one is registered.
 */
package com.tencent.qqlive.share.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ShareMainHandler extends Handler {
    public ShareMainHandler(Looper looper) {
        super(looper);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, looper);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11050, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
            return;
        }
        Object obj = msg.obj;
        if (obj instanceof Runnable) {
            ((Runnable) obj).run();
        }
        super.handleMessage(msg);
    }
}
