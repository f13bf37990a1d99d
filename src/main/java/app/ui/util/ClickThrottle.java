/*
 * Tells whether a call comes within 500 ms of the last accepted call, keeping one static timestamp
 * that all callers share. Each member first asks PatchRedirectCenter for a redirector and, when
 * one is returned, lets it do the work instead.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ClickThrottle {
    public static long lastCallTime;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11666, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            lastCallTime = 0;
        }
    }

    public static boolean isRapidRepeat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11666, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2);
        }
        long now = System.currentTimeMillis();
        long interval = now - lastCallTime;
        // 距上次记录的调用不足500毫秒视为重复调用
        if (0 < interval && interval < 500) {
            return true;
        }
        // Only accepted calls move the timestamp, so taps at 0, 300 and 600 ms give false, true,
        // false. A zero or negative interval is accepted.
        lastCallTime = now;
        return false;
    }

    public ClickThrottle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
