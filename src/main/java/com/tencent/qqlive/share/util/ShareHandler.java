/*
 * Gives static access to one shared Handler for posting, delaying and removing runnables. The
 * static initializer creates it once as a ShareMainHandler on the main looper, so every runnable
 * sent through here runs on the UI thread whatever thread posts it. The static initializer, the
 * constructor and each static method first offer the call to a PatchRedirectCenter redirector, and
 * do nothing else when one exists.
 */
package com.tencent.qqlive.share.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShareHandler {
    @SuppressLint({"HandlerLeak"})
    public static final Handler HANDLER;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            // the patched initializer leaves the handler unset
            HANDLER = null;
        } else {
            HANDLER = new ShareMainHandler(Looper.getMainLooper());
        }
    }

    public ShareHandler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void post(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, runnable);
            return;
        }
        HANDLER.post(runnable);
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed takes it.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, runnable, delay);
            return;
        }
        HANDLER.postDelayed(runnable, delay);
    }

    /**
     * Removes pending posts of this same Runnable instance only, so callers must keep the
     * reference they posted.
     */
    public static void removeCallbacks(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11051, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, runnable);
            return;
        }
        HANDLER.removeCallbacks(runnable);
    }
}
