/*
 * Checked exception for the network layer that carries an integer error code next to its message.
 * getMsg() renders the code together with the full stack trace through android.util.Log.
 */
package com.tencent.videolite.android.component.network.api;

import android.util.Log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 网络请求层异常
 *
 */
public class BadHttpException extends Exception {

    public int errCode;

    public BadHttpException(int errCode, String message) {
        // Java requires super() to run first, so the message is set even when a redirector takes
        // over; in that case errCode stays 0.
        super(message);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10469, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, errCode, message);
            return;
        }
        this.errCode = errCode;
    }

    public int getErrCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10469, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return errCode;
    }

    public String getMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10469, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "errorCode=" + errCode + ", cause=" + Log.getStackTraceString(this);
    }
}
