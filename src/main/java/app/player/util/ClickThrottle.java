/*
 * Throttles repeated taps with one static timestamp shared by all callers: isFastClick answers
 * true for a call that lands within 300 ms of the last accepted one, and otherwise records the
 * time and answers false. Every member first checks the patch redirector and runs its replacement
 * when one exists.
 */
package app.player.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ClickThrottle {

    public static long lastClickTime;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5767, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            lastClickTime = 0;
        }
    }

    /**
     * 判断是否是快速点击
     *
     * @return 是否是快速点击
     */
    public static boolean isFastClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5767, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2);
        }
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;

        // Only a gap strictly between 0 and 300 ms counts as fast and leaves the stamp untouched;
        // e.g. stamp 1000, now 1200 gives 200 and true.
        if (0 < timeDiff && timeDiff < 300) {
            return true;
        }

        lastClickTime = currentTime;
        return false;
    }

    public ClickThrottle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5767, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
