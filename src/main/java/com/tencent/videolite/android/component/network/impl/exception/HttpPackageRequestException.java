/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, letting callers catch
 * failures while packing a request apart from the other network exception types.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * Http 请求包失败
 */
public class HttpPackageRequestException extends BadHttpException {

    public HttpPackageRequestException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10486, (short) 1);
        // Forwarding happens only after super has stored both values, and construction carries on
        // afterwards, so the exception is fully set up either way.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
