/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, so an error reported by
 * the server can be caught apart from transport failures.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * 服务端业务错误异常
 */
public class HttpServerException extends BadHttpException {

    public HttpServerException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10490, (short) 1);
        // Super runs first and nothing returns early, so the code and log text are always stored
        // whether or not a redirector exists.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
