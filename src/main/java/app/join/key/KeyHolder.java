/*
 * Holds a single public string key, set by the constructor unless the patch redirector registered
 * for this constructor takes the call instead.
 */
package app.join.key;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class KeyHolder {
    public String key;

    public KeyHolder(String key) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9013, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, key);
        } else {
            this.key = key;
        }
    }
}
