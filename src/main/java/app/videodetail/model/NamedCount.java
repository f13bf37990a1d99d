/*
 * Pairs a name string with an int count; the constructor copies both unless a redirector handles
 * it first, which leaves them null and 0.
 */
package app.videodetail.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class NamedCount {

    public String name;
    public int count;

    public NamedCount(String name, int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5213, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, name, count);
            return;
        }
        this.name = name;
        this.count = count;
    }

}
