/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, so a failed request can
 * be caught apart from the other network exception types.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * Http 请求失败
 */
public class HttpRequestException extends BadHttpException {

    public HttpRequestException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10488, (short) 1);
        // Both values are already stored by super before this check, and there is no early return,
        // so a redirector only adds work.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
