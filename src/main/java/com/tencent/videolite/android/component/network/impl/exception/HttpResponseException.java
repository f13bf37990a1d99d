/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, so a failed response
 * can be caught apart from the other network exception types.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * Http 回包失败
 */
public class HttpResponseException extends BadHttpException {

    public HttpResponseException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10489, (short) 1);
        // Super has stored both arguments before this check, and there is no early return, so a
        // redirector cannot skip the base setup.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
