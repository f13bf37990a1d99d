/*
 * Holds process-wide flags and start-up state in public static fields that any code can read or
 * assign, with getters that mostly return those fields unchanged. Context lookups go through
 * AppHolder, except that get() prefers a context stored earlier by setContext. initialize records
 * the start time that AppConfigImpl.getStartTime reports and resets the channel, and markReady
 * later sets the flag that isReady and its aliases report. Only the static initializer,
 * getAppContext, getPackageName, initialize, isReady, markReady and the constructor consult
 * PatchRedirectCenter; the remaining accessors read the fields directly.
 */
package app.config.flags;

import android.app.ActivityManager;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.common.AppHolder;
import app.identity.channel.ChannelInitializer;

public class AppContextHolder {
    public static boolean ready;
    public static long startTime;
    public static boolean debug;
    public static Context context;
    public static boolean testMode;
    public static boolean privacyMode;
    public static boolean traceEnabled;
    public static boolean warmStart;
    public static boolean crashFilterEnabled;
    public static boolean crashFilterExempt;
    public static boolean gotoOnline;
    public static boolean gotoOnlineForced;
    public static boolean checkForced;
    public static boolean gray;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            // startTime stays -1 until initialize runs. If the static initializer is redirected,
            // this assignment is skipped, and startTime keeps the default 0 unless the redirector
            // sets it.
            startTime = -1L;
        }
    }

    public static Context getAppContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3);
        }
        // Takes the context from AppHolder.provide(). The context field is not consulted here;
        // only get() reads it.
        return AppHolder.provide();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static String getPackageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        // Goes through getContext, so the package name comes from AppHolder's context even if
        // setContext stored a different one.
        return getContext().getPackageName();
    }

    public static void initialize(Context context, long start) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, start);
            return;
        }
        // Stores the caller's start value, which AppConfigImpl.getStartTime then returns instead
        // of -1.
        startTime = start;
        ChannelInitializer.resetChannel();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        // This is the only setter for debug in this class. Every debug alias below reads this one
        // field, so setting it to true makes isReleaseBuild and isReleaseEnv false and lets
        // AppConfigImpl.getCountry take its shuffle path.
        debug = isDebug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isDebugBuild() {
        return debug;
    }

    public static boolean isDebuggable() {
        return debug;
    }

    public static boolean isReleaseBuild() {
        return !debug;
    }

    public static boolean isDevEnv() {
        return debug;
    }

    public static boolean isReleaseEnv() {
        return !debug;
    }

    public static boolean isGrayEnv() {
        return gray;
    }

    public static boolean isGrayBuild() {
        return gray;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context get() {
        // Returns the stored context when one has been set, otherwise the app context. Passing
        // null to setContext brings back the fallback.
        return context != null ? context : getAppContext();
    }

    public static void setTestMode(boolean isTestMode) {
        testMode = isTestMode;
    }

    public static boolean isTestEnvironment() {
        return testMode;
    }

    public static boolean isTestBuild() {
        return testMode;
    }

    public static void setPrivacyMode(boolean isPrivacyMode) {
        privacyMode = isPrivacyMode;
    }

    public static boolean isRestrictedMode() {
        return privacyMode;
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }

    public static boolean isTracerEnabled() {
        return traceEnabled;
    }

    public static boolean isInitialized() {
        // Goes through isReady, so a redirector on isReady also changes this result, unlike the
        // debug aliases, which read their field directly.
        return isReady();
    }

    public static boolean isAppCreated() {
        return isReady();
    }

    public static boolean isWarmStart() {
        return warmStart;
    }

    public static boolean isCrashFilterEnabled() {
        return crashFilterEnabled;
    }

    public static boolean isCrashFilterExempt() {
        return crashFilterExempt;
    }

    /**
     * The start marks this build as a test build (setTestMode(true)); a test build runs the
     * expiry check on the home page.
     */
    public static boolean isCheckEnabled() {
        return testMode;
    }

    public static boolean isCheckForced() {
        return checkForced;
    }

    public static boolean isGotoOnline() {
        return gotoOnline;
    }

    public static boolean isGotoOnlineForced() {
        return gotoOnlineForced;
    }

    public static String getPackageName3() {
        return getPackageName();
    }

    public static boolean isLowMemoryDevice() {
        // Needs a context from getContext. isLowRamDevice reports the system's low-RAM flag.
        return ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }

    public static boolean isReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4);
        }
        return ready;
    }

    public static void markReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        // In this class ready is only ever set to true; no method here clears it.
        ready = true;
    }

    public AppContextHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10272, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
