/*
 * Static logging entry points for the Icc classes; each forwards its tag and message to a LogTools
 * method unless the patch redirector takes the call. The level names here differ from the LogTools
 * methods they reach, so check each mapping before filtering output by level.
 */
package app.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * Logging utility for the Icc framework.
 */
public class IccLogger {

    public static void logVerbose(String tag, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12703, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, tag, message);
            return;
        }
        // Verbose messages go to LogTools.logDebug2.
        LogTools.logDebug2(tag, message);
    }

    // Does nothing unless patched
    public static void logDebug(String tag, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12703, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12703, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, tag, message);
            return;
        }
        // Info messages go to LogTools.logVerbose2.
        LogTools.logVerbose2(tag, message);
    }

    public static void logError(String tag, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12703, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, tag, message);
            return;
        }
        // Error messages go to LogTools.logInfo2.
        LogTools.logInfo2(tag, message);
    }

    /**
     * Instances carry no state; all logging goes through the static methods.
     */
    public IccLogger() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12703, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
