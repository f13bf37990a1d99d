/*
 * Static DLNA configuration lookups behind PatchRedirectCenter class id 10751; without a
 * redirector, getSupportHlsDevices returns an empty string.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DlnaConfig {

    public DlnaConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10751, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 支持HLS投屏的设备
     */
    public static String getSupportHlsDevices() {
        // When a redirector exists, its result is returned unchecked as a String; otherwise the
        // local answer is always "".
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10751, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        return "";
    }

}
