/*
 * Wraps one key string that the constructor sets and getKey returns, each going through redirector
 * class id 9425 first.
 */
package report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ReportKey {

    public String key;

    public String getKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9425, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return key;
    }

    public ReportKey(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9425, (short) 1);
        if (redirector != null) {
            // On this path the field is not assigned here, so key stays null unless the redirector
            // sets it.
            redirector.redirect((short) 1, this, key);
            return;
        }
        this.key = key;
    }

}
