/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, letting callers catch
 * failures while parsing a response apart from the other network exception types.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * Http 解析回包失败
 */
public class HttpParseResponseException extends BadHttpException {

    public HttpParseResponseException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10487, (short) 1);
        // The redirector lookup runs after super, and nothing here returns early, so the stored
        // code and log text are never bypassed.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
