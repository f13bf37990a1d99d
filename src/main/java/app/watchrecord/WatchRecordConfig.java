/*
 * Holds the watch-record expiry constant, 30 * 60 * 1000 = 1,800,000 milliseconds; the constructor
 * only runs the redirector check.
 */
package app.watchrecord;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class WatchRecordConfig {

    /**
     * 超时 30分钟
     */
    public static final int EXPIRE_MILLIS = 30 * 60 * 1000;

    public WatchRecordConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
