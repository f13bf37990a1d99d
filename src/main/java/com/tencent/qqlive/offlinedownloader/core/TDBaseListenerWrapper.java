/*
 * Serves as a base for listener wrappers that deliver callbacks on the Android main thread,
 * holding one Handler bound to the main Looper and queueing Runnables on it through post.
 */
package com.tencent.qqlive.offlinedownloader.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TDBaseListenerWrapper {
    public Handler mMainHandler;

    public TDBaseListenerWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.mMainHandler = new Handler(Looper.getMainLooper());
    }

    // Runs the callback on the main thread.
    public void post(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14477, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, runnable);
            return;
        }
        // Handler.post only queues the runnable, so post returns before it runs, even when called
        // from the main thread.
        this.mMainHandler.post(runnable);
    }
}
