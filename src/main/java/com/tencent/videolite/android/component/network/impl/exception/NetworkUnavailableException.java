/*
 * Defines a distinct BadHttpException type from an HTTP code and log text, so a lack of network
 * connectivity can be caught apart from other request failures.
 */
package com.tencent.videolite.android.component.network.impl.exception;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.BadHttpException;

/**
 * 网络不通
 */
public class NetworkUnavailableException extends BadHttpException {

    public NetworkUnavailableException(int httpCode, String httpLog) {
        super(httpCode, httpLog);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10491, (short) 1);
        // Super has already stored both values, and this branch has no return, so the exception is
        // initialised whether or not a redirector exists.
        if (redirector != null) {
            redirector.redirect((short) 1, this, httpCode, httpLog);
        }
    }
}
