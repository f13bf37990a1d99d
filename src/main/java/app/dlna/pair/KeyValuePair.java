/*
 * Public mutable string pair whose constructor stores both values, unless a redirector registered
 * under class id 914 takes the call, in which case they are not assigned here.
 */
package app.dlna.pair;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String k, String v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(914, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, k, v);
            return;
        }
        key = k;
        value = v;
    }
}
