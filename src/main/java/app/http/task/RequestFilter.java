/*
 * Base for request checks: a subclass decides through accept whether a RequestData, paired with
 * its task, passes. The constructor only defers to a redirector when one is returned.
 */
package app.http.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

public abstract class RequestFilter {
    public RequestFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10470, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public abstract boolean accept(RequestData requestData, AbsHttpTask absHttpTask);
}
