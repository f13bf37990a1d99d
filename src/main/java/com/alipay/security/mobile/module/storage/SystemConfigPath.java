/*
 * Looks up a named setting, taking its value from SystemPropertyUtils.clearProperty, or otherwise
 * by reading a file named after it under the .SystemConfig folder through SdCardUtils.
 */
package com.alipay.security.mobile.module.storage;

import com.alipay.security.mobile.module.util.StringUtils2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;

public final class SystemConfigPath {
    public static String resolveConfigPath(String name) {
        String result;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13073, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, name);
        }
        String value = "";
        try {
            // Unless redirected, clearProperty returns the empty string, so the file read below is
            // the usual path; any exception also leaves value empty.
            value = SystemPropertyUtils.clearProperty(name);
        } catch (Throwable unused) {
        }
        // Falls back to the .SystemConfig file when the property lookup yields nothing
        if (StringUtils2.isBlank(value)) {
            // The path is relative: for name abc it is .SystemConfig/abc where the separator is a
            // slash, and how it is resolved is left to SdCardUtils.readFile.
            result = SdCardUtils.readFile(".SystemConfig" + File.separator + name);
        } else {
            result = value;
        }
        return result;
    }
}
