/*
 * Holds two strings given to the constructor and reports whether both can be used. Each method
 * first asks PatchRedirectCenter for a redirector. If one is returned, the method hands the call
 * and its arguments to it with the same short index and skips its own body.
 */
package app.http.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CredentialPair {
    public String first;

    public String second;

    public String getFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10475, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.first;
    }

    public String getSecond() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10475, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.second;
    }

    /**
     * Returns true only when both strings are non-null and non-empty. For example, ("a", "") and
     * (null, "b") both give false, and ("a", "b") gives true.
     */
    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10475, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, this)).booleanValue();
        }
        String str = this.first;
        return (str == null || str.equals("") || this.second == null || this.second.equals("")) ? false : true;
    }

    public CredentialPair(String first, String second) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10475, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, first, second);
            return;
        }
        this.first = first;
        this.second = second;
    }
}
