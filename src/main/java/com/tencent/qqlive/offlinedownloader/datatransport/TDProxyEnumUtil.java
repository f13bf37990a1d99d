/*
 * Converts download event and type codes into other forms. eventID2Inner remaps event numbers, and
 * downloadType2String gives a readable label for a download type. Both methods check
 * PatchRedirectCenter first and forward to a redirector if one exists.
 */
package com.tencent.qqlive.offlinedownloader.datatransport;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TDProxyEnumUtil {

    public TDProxyEnumUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14531, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static int eventID2Inner(int event) throws IllegalArgumentException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14531, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, event);
        }
        // Maps 1 to 0, 2 to 1, 4 to 2 and 3 to 3, so events 3 and 4 swap order; for example, event
        // 4 yields 2. Any other value throws IllegalArgumentException, so callers may pass only
        // these four.
        switch (event) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 3:
                return 3;
            default:
                throw new IllegalArgumentException("event is invalid : " + event);
        }
    }

    public static String downloadType2String(int dlType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14531, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, dlType);
        }
        // Only 1 and 3 have labels. Any other value, for example 2, returns "unknown dlType:2"
        // rather than failing.
        switch (dlType) {
            case 1:
                return "mp4_vod";
            case 3:
                return "hls_vod";
            default:
                return "unknown dlType:" + dlType;
        }
    }
}
