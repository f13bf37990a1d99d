/*
 * A Handler bound to a caller-supplied Looper whose message handling is native, so posted messages
 * are processed on that looper's thread.
 */
package com.bun.miitmdid.identifier.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public final class WorkHandler extends Handler {
    @Keep
    public WorkHandler(Looper looper) {
        // Java requires super first, so the looper is bound even when a redirector then takes the
        // call.
        super(looper);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15076, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, looper);
        }
    }

    @Override
    @Keep
    public native void handleMessage(Message msg);
}
