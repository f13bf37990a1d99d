/*
 * Defines a distinct BadHttpException type built from an HTTP status code and log text, so catch
 * blocks can separate request cancellation from sibling failures.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * 请求取消
 */
public class HttpCancelException extends BadHttpException {

    public HttpCancelException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10485, (short) 1);
        // The base class has already stored both values, and nothing returns early, so forwarding
        // to a found redirector never skips any initialisation.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
