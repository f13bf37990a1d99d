/*
 * Static logging front end. The one-argument calls log under the fixed TAG by forwarding to the
 * tag/message methods further down. fail and logException turn problems into exceptions only when
 * AppContextHolder reports a debug build. Every method first asks PatchRedirectCenter for a
 * redirector under id 12724 and its own short. When one exists, the method hands it the arguments
 * and skips its own body.
 */
package app.eventbus.index.log.api;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.AppContextHolder;

public class LogHelper {
    /**
     * Tag used by every one-argument level method; callers that need another tag use the
     * two-argument variants.
     */
    public static final String TAG = "LogTools";

    /**
     * Assertion-style failure: without a redirector, a debug build throws IllegalStateException
     * carrying str, and any other build returns without any output.
     */
    public static void fail(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 18);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 18, str);
        } else if (AppContextHolder.isDebug()) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * Levels map one to one, each with TAG as the first argument: debug to logDebug, info to
     * logInfo, warn to logWarn, verbose to logVerbose, error to logError.
     */
    public static void debug(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, str);
        } else {
            logDebug(TAG, str);
        }
    }

    public static void info(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, str);
        } else {
            logInfo(TAG, str);
        }
    }

    public static void warn(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, str);
        } else {
            logWarn(TAG, str);
        }
    }

    /**
     * Reports a caught throwable. Null is ignored; otherwise the stack trace goes to standard
     * error. In a debug build it is then rethrown wrapped in a RuntimeException with th as its
     * cause, so callers must expect an unchecked exception here.
     */
    public static void logException(Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 17);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 17, th);
            return;
        }
        // The null check comes after the redirector lookup, so a redirect still receives a null
        // argument.
        if (th == null) {
            return;
        }
        th.printStackTrace();
        if (AppContextHolder.isDebug()) {
            throw new RuntimeException("Error! Now in debug, we alert to you to correct it !", th);
        }
    }

    public static void verbose(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, str);
        } else {
            logVerbose(TAG, str);
        }
    }

    public static void error(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, str);
        } else {
            logError(TAG, str);
        }
    }

    /**
     * The constructor does nothing beyond its redirect check; every member of this class is
     * static.
     */
    public LogHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    // The tag/message variants below only produce output when a patch redirects them.
    public static void logDebug(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, str, str2);
        }
    }

    /**
     * The WithThrowable variants pass the throwable along with tag and message, and like their
     * plain counterparts they have no body outside the redirect.
     */
    public static void logDebugWithThrowable(String str, String str2, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, str, str2, th);
        }
    }

    public static void logInfo(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, str, str2);
        }
    }

    public static void logInfoWithThrowable(String str, String str2, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, str, str2, th);
        }
    }

    public static void logWarn(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, str, str2);
        }
    }

    public static void logWarnWithThrowable(String str, String str2, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, str, str2, th);
        }
    }

    public static void logVerbose(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, str, str2);
        }
    }

    public static void logVerboseWithThrowable(String str, String str2, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, str, str2, th);
        }
    }

    /**
     * logError is the last stop for LogHelper.error; nothing here reaches LogTools or the
     * LogWriter installed by LogInitializer.
     */
    public static void logError(String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, str, str2);
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12724, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, str, str2, th);
        }
    }
}
