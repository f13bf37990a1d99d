/*
 * Reports a click as a double click when it comes within 800 ms of the last accepted click; the
 * timestamp is shared by all callers.
 */
package ad.util2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isDoubleClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13278, (short) 1);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 1);
        }
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (0 < interval && interval < 800) {
            return true;
        }
        // Rejected clicks leave the timestamp alone, so the 800 ms runs from the last accepted
        // click; an interval of zero or less counts as accepted.
        lastClickTime = time;
        return false;
    }
}
