/*
 * Base class that callers extend to receive a Context and a delay in milliseconds. Construction
 * first hands the new instance to a redirector, if one is registered.
 */
package app.login.privacy;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class PrivacyDelayCallback {

    public PrivacyDelayCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14885, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract void onDelay(Context context, long millisecond);
}
