/*
 * Removes a JVM system property by name and, unless redirected, returns the empty string.
 */
package com.alipay.security.mobile.module.storage;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SystemPropertyUtils {
    public static String clearProperty(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13077, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, name);
        }
        try {
            // System.clearProperty throws for a null or empty name; that and any other throwable
            // is ignored.
            System.clearProperty(name);
        } catch (Throwable unused) {
        }
        return "";
    }
}
