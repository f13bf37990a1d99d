/*
 * Public mutable string pair, built like KeyValuePair but checked against class id 915; when
 * redirected, the constructor leaves key and value unassigned.
 */
package app.dlna.pair;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ValuePair {

    public String key;

    public String value;

    public ValuePair(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(915, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, key, value);
            return;
        }
        this.key = key;
        this.value = value;
    }
}
