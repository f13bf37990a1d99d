/*
 * Holds a label paired with an integer code; the constructor may be replaced by a patch
 * redirector.
 */
package app.request;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ValuePair {
    public String label;
    public int code;


    public ValuePair(String label, int code) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14857, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, label, Integer.valueOf(code));
            // A redirected call returns before the assignments, so the fields stay null and 0
            // unless the redirector sets them.
            return;
        }
        this.label = label;
        this.code = code;
    }
}
