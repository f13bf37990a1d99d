/*
 * A callback for ad fetch results whose constructor and both result methods only forward to a
 * patch redirector when one is registered. With no redirector installed, success responses and
 * errors are dropped, and the AdRequestParams argument is not stored.
 */
package ad.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ad.loader.AdFetchCallback;

public class ReportResponseHandler implements AdFetchCallback {


    /**
     * The AdRequestParams argument is only passed on to the redirector, never kept in a field.
     */
    public ReportResponseHandler(AdRequestParams adRequestParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13153, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, adRequestParams);
        }
    }

    @Override
    public void onSuccess(String response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13153, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, response);
        }
    }

    @Override
    public void onError(int code, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13153, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, code, message);
        }
    }
}
