/*
 * Holds no state; its constructor only passes the new instance to redirector slot 1 of class id
 * 9426 when one exists.
 */
package report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ReportNoop {

    public ReportNoop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9426, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
