/*
 * Static entry points that fan out to two manager singletons: openLog hands the same level and
 * printer to both, and release releases both, DV first and then DLNA. Besides the redirector
 * check, init and the constructor have no body. Each method first asks for a redirector under its
 * own index; if one exists, the call is handed over, and the methods that return after it skip
 * their local body.
 */
package com.pelvania.tvclould;

import android.content.Context;

import androidx.annotation.Keep;

import com.pelvania.tvclould.listener.OnPrintLogString;
import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.manager.CCTVTVCloudDLNAManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * <p>
 * 电视云,DV,DLNA整合到这里层。
 * <p>
 */
@Keep
public class CCTVTVCloud {

    public CCTVTVCloud() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14584, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
        }
    }

    /**
     * 打开日志的打印
     */
    public static void openLog(int logLevel, OnPrintLogString print) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14584, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{Integer.valueOf(logLevel), print});
            return;
        }
        // Both managers get the same listener, so log output from either reaches one printer;
        // LOG.INFO is 0 and LOG.ERROR is 1.
        CCTVCloudDVManager.getInstance().setLogListener(logLevel, print);
        CCTVTVCloudDLNAManager.getInstance().setLogListener(logLevel, print);
    }

    /**
     * 释放
     */
    public static void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14584, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        CCTVCloudDVManager.getInstance().release();
        CCTVTVCloudDLNAManager.getInstance().release();
    }
}
