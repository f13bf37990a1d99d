/*
 * Holds process-wide settings for the downloader in static fields: the application Context,
 * whether downloads use a separate offline process, and that process's pid. Every accessor first
 * asks PatchRedirectCenter for a redirector under class id 14457 and its own method index. When
 * one is returned, the call is delegated to it and the field is neither read nor written;
 * otherwise the plain static field is used directly.
 */
package com.tencent.qqlive.offlinedownloader.config;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TDContextHolder {

    /**
     * Stays null until setAppContext runs; TDUserConfig.getGuid reads it through getAppContext to
     * look up the device id.
     */
    public static Context sAppContext;
    public static boolean sIsUseOfflineProcess;
    public static int sOfflineProcessPid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // Only reached when no redirector handles the static initializer; the explicit 0
            // equals the int default, so getOfflineProcessPid returns 0 until setOfflineProcessPid
            // is called.
            sOfflineProcessPid = 0;
        }
    }

    public TDContextHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3);
        }
        return sAppContext;
    }

    public static int getOfflineProcessPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5);
        }
        return sOfflineProcessPid;
    }

    public static boolean isUseOfflineProcess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7);
        }
        return sIsUseOfflineProcess;
    }

    public static void setAppContext(Context mAppContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, mAppContext);
            return;
        }
        // The reference is stored as given, so passing null clears it and later getAppContext
        // calls return null.
        sAppContext = mAppContext;
    }

    public static void setOfflineProcessPid(int sPid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{Integer.valueOf(sPid)});
            return;
        }
        sOfflineProcessPid = sPid;
    }

    public static void setUseOfflineProcess(boolean useExternalProcess) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14457, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{Boolean.valueOf(useExternalProcess)});
            return;
        }
        sIsUseOfflineProcess = useExternalProcess;
    }
}
