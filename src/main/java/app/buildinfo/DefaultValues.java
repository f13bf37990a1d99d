/*
 * Exposes DEFAULT_VALUE, a compile-time 0 inlined into callers, and a constructor that defers to a
 * PatchRedirectCenter redirector under id 16590 when one exists.
 */
package app.buildinfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 默认值常量类
 */
public class DefaultValues {
    public static final int DEFAULT_VALUE = 0;

    public DefaultValues() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
