/*
 * Answers two device questions for a caller that holds a Context. checkAuthEnable forwards to
 * NetworkUtil.isAuthEnable, and currentSimCounts asks the DeviceInfo2 singleton for the SIM count.
 * Each method first checks for a redirector under class id 14879 and returns the redirected result
 * when one is present.
 */
package com.zalvetia.sdk.tool;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.login.privacy.DeviceInfo2;
import sdk.auth.core.util.NetworkUtil;

public class CheckAuthTool {
    public  CheckAuthTool(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14879, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public  boolean checkAuthEnable(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14879, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, context);
        }
        return NetworkUtil.isAuthEnable(context);
    }

    /**
     * The result is unboxed from the redirector, or taken from getSimCount on the shared
     * DeviceInfo2 instance.
     */
    public int currentSimCounts(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14879, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this, context);
        }
        return DeviceInfo2.getInstance().getSimCount(context);
    }

}
