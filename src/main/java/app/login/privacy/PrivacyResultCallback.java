/*
 * Base class for receiving a privacy outcome as a Context, a boolean status, an int position and a
 * long timestamp. Construction passes the new instance to a redirector, if one is registered.
 */
package app.login.privacy;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class PrivacyResultCallback {

    public PrivacyResultCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14884, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract void onPrivacyResult(Context context, boolean status, int position, long timestamp);
}
