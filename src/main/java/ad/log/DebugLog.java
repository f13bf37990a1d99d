/*
 * Holds a global debug switch read once from AdConfig when the class loads, and offers log entry
 * points that check it.
 */
package ad.log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.sdk.core.video.player.AdConfig;

/**
 * Debug log wrap class.
 */
public final class DebugLog {
    public static boolean enabled;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13218, (short) 2);
        if (redirector != null) {
            // With a redirector the config is not read, and enabled keeps its default of false.
            redirector.redirect((short) 2);
        } else {
            enabled = AdConfig.getInstance().debug;
        }
    }

    public static void log(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13218, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, message);
            return;
        }
        if (!enabled) return;
    }

    /**
     * Joins the parts as "tag: message" and sends them through the one-argument log, so
     * redirection applies to this form too.
     */
    public static void log(String tag, String message) {
        log(tag + ": " + message);
    }
}
