/*
 * Holds no state; its constructor only passes the new instance to patch redirector slot 1 of class
 * id 9428 when one exists.
 */
package report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ReportAnchor {

    public ReportAnchor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
