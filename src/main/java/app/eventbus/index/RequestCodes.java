/*
 * Defines three consecutive int request codes as compile-time constants. Java copies them into
 * each class that uses them, so changing one means rebuilding those callers.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RequestCodes {
    public static final int REQUEST_CODE_1 = 929233002;
    public static final int REQUEST_CODE_2 = 929233003;
    public static final int REQUEST_CODE_3 = 929233004;

    public RequestCodes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1953, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
