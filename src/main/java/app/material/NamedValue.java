/*
 * Holds a public label and count; each accessor and the constructor first ask PatchRedirectCenter
 * for a redirector and, if one exists, return its result instead of running the plain body.
 */
package app.material;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NamedValue {
    public String label;
    public int count;

    public String getLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8286, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return label;
    }

    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8286, (short) 3);
        if (redirector != null) {
            // The redirector's result is unboxed, so it must be a non-null Integer.
            return (Integer) redirector.redirect((short) 3, this);
        }
        return count;
    }

    public NamedValue(String label, int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8286, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, label, count);
            // With a redirector, the fields keep their defaults of null and 0.
            return;
        }
        this.label = label;
        this.count = count;
    }
}
