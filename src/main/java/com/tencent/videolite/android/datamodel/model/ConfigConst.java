/*
 * Holds three reporting URL strings as mutable statics, filled once when the class is initialized.
 * If PatchRedirectCenter returns a redirector for index 2 of class 11387, the static block hands
 * off to it instead.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ConfigConst {

    public static String MTA_BOSS_REPORT_URL;
    public static String MTA_STAT_REPORT_URL;
    public static String MTA_SYN_CONFIG_URL;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11387, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
        } else {
            // These assignments happen only in the else branch, so after a redirected
            // initialization the fields stay null unless the redirect fills them.
            MTA_BOSS_REPORT_URL = "https://btrace.report.example/kvcollect";
            MTA_STAT_REPORT_URL = "https://mtrace.report.example/mkvcollect";
            MTA_SYN_CONFIG_URL = "https://mtrace.report.example/mkvcfg";
        }
    }

    public ConfigConst() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11387, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
