/*
 * Integer codes for two kinds of error report, held as compile-time constants inlined by callers;
 * the constructor only consults the redirector under key 11410.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LogReportConstants {

    public static final int ERROR_TYPE_ABOUNT_ACTIVITY = 1;
    public static final int ERROR_TYPE_OFFLINE        = 2;

    public LogReportConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11410, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
