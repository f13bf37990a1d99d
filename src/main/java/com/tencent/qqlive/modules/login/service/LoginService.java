/*
 * Declares an Android service that hands out no binder: unless a redirector takes over, onBind
 * logs the incoming intent and returns null, so a client binding to it receives no interface.
 */
package com.tencent.qqlive.modules.login.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.LoginLog;

public class LoginService extends Service {
    public static final String TAG = "LoginService";

    public LoginService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11290, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11290, (short) 2);
        if (redirector != null) {
            return (IBinder) redirector.redirect((short) 2, this, intent);
        }
        // The intent is formatted into the message through the %s placeholder before the null
        // return.
        LoginLog.ddf(TAG, "onBind(intent=%s)", intent);
        return null;
    }
}
