/*
 * Implements IRFixLog, and each of its seven logging methods only forwards the tag, message and,
 * for the throwable overloads, the Throwable to a patch redirector. When PatchRedirectCenter
 * returns no redirector, a call has no effect and the message is not written anywhere. The static
 * block sets TAG only on that same no-redirector path.
 */
package app.startup2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.rfix.loader.log.IRFixLog;

public class RFixLogger implements IRFixLog {
    public static String TAG;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 9);
        if (redirector != null) {
            // On this path TAG stays at its default null unless the redirected code assigns it.
            redirector.redirect((short) 9);
        } else {
            TAG = "";
        }
    }

    public RFixLogger() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 1);
        if (redirector != null) {
            // No return follows, because the constructor has nothing else to run.
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void v(String tag, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 2);
        if (redirector != null) {
            // The method body ends after the redirect, so with a null redirector this verbose call
            // does nothing.
            redirector.redirect((short) 2, this, tag, msg);
        }
    }

    @Override
    public void d(String tag, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tag, msg);
        }
    }

    @Override
    public void i(String tag, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg, Throwable tr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 6);
        if (redirector != null) {
            // The Throwable is passed along with the tag and message; without a redirector it is
            // neither logged nor rethrown.
            redirector.redirect((short) 6, this, tag, msg, tr);
        }
    }

    @Override
    public void e(String tag, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16346, (short) 8);
        if (redirector != null) {
            // Like the other error overload, this one does nothing without a redirector.
            redirector.redirect((short) 8, this, tag, msg, tr);
        }
    }

}
