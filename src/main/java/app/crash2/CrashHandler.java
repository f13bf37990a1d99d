/*
 * Installs itself as the process-wide default uncaught-exception handler and decides, for each
 * crash, whether to swallow it or pass it on. uncaughtException renders the stack trace once and
 * asks isTimeoutException whether the crash is a finalizer-watchdog TimeoutException with the
 * remote switch on. If it is, it only reports an impression for the current page; otherwise
 * dispatchCrash hands it to forwardUncaught, which chains to the handler that was default before
 * install. The isHandlingCrash flag is state shared by install and forwardUncaught: install clears
 * it, and a second forwarded crash while it is set exits the process. Every method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it and skips
 * its own body.
 */
package app.crash2;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.concurrent.TimeoutException;

import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageReporter2;
import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Used through getInstance, which returns the instance SingletonHolder creates; install has to be
 * called on it before this handler receives any crash.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG_CRASH_HANDLER = "CCTVUncaughtExceptionHandler";
    public static final String WATCHDOG_THREAD_NAME = "FinalizerWatchdogDaemon";
    public static final String TIMEOUT_REPORT_EVENT = "timeout_exception_report";
    /**
     * Set by the first forwarded crash and cleared again only by install or the constructor.
     */
    public boolean isHandlingCrash;
    /**
     * Guards install so the default handler is replaced once only; nothing here clears it, so
     * later install calls leave previousHandler untouched.
     */
    public boolean isInstalled;
    /**
     * Default handler captured at install time; when none was set it is null, and forwardUncaught
     * then passes the crash nowhere.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Last step for every crash that is not swallowed. In debug builds the message goes to the
     * crash log first; then the reentry guard runs, so only the first crash reaches
     * previousHandler.
     */
    private void forwardUncaught(Thread thread, Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, thread, throwable);
            return;
        }
        if (throwable != null && AppContextHolder.isDebug()) {
            LogTools.writeCrashLog("CRASH", throwable.getMessage());
        }
        // A second crash while the first one is still being handled ends the process
        if (this.isHandlingCrash) {
            System.exit(0);
            return;
        }
        // Set before chaining, so any crash that reaches this method while previousHandler is
        // still running takes the exit branch above.
        this.isHandlingCrash = true;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Route for crashes that are not finalizer timeouts; the rendered stack trace is received, but
     * the crash is passed on unchanged to forwardUncaught.
     */
    private void dispatchCrash(Thread thread, Throwable throwable, String stackTrace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, thread, throwable, stackTrace);
            return;
        }
        Object valueByPlayerConfigKey = TVKSDKMgr.getValueByPlayerConfigKey("is_need_update_java_crash_log");
        if (valueByPlayerConfigKey != null && (valueByPlayerConfigKey instanceof Boolean)) {
            ((Boolean) valueByPlayerConfigKey).booleanValue();
        }
        forwardUncaught(thread, throwable);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, thread, throwable);
            return;
        }
        // A null throwable skips classification and goes straight to forwardUncaught, because
        // there is no trace to inspect.
        if (throwable != null) {
            // Rendered once here and shared by the timeout check and dispatchCrash.
            String stackTraceString = Log.getStackTraceString(throwable);
            // Finalizer timeouts are only reported, not passed on as crashes
            if (isTimeoutException(thread, throwable, stackTraceString)) {
                PageReporter2.reportImpression("timeout_exception_report", ReportCenter.getCurPageId());
            } else {
                dispatchCrash(thread, throwable, stackTraceString);
            }
        } else {
            forwardUncaught(thread, throwable);
        }
    }

    /**
     * True only when the remote dead-object switch is on and the rendered trace names
     * android.os.DeadObjectException; an empty or null trace gives false.
     */
    private boolean isDeadObjectCrash(String stackTrace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, this, stackTrace)).booleanValue();
        }
        boolean isDeadObjectFixEnabled = isDeadObjectFixEnabled();
        boolean containsDeadObject = !TextUtils.isEmpty(stackTrace) && stackTrace.contains("android.os.DeadObjectException");
        return isDeadObjectFixEnabled && containsDeadObject;
    }

    private boolean isDeadObjectFixEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, this)).booleanValue();
        }
        return RemoteConfig.getInt4("white_crash_fix_config", "dead_object_exception_crash_fix", 1) == 1;
    }

    private boolean isTimeoutFixEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, this)).booleanValue();
        }
        return RemoteConfig.getInt4("white_crash_fix_config", "time_out_exception_crash_fix", 1) == 1;
    }

    /**
     * Two independent tests, and either is enough. The text test needs TimeoutException,
     * FinalizerDaemon and finalize all present in the trace; the type test needs the thread named
     * FinalizerWatchdogDaemon and a TimeoutException instance. Example: a TimeoutException thrown
     * on FinalizerWatchdogDaemon with the switch on returns true even if the trace lacks the word
     * finalize. The result is logged on every call and is false whenever the switch is off.
     */
    public boolean isTimeoutException(Thread thread, Throwable throwable, String stackTrace) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this, thread, throwable, stackTrace)).booleanValue();
        }
        boolean oldCondition = !TextUtils.isEmpty(stackTrace) && stackTrace.contains("java.util.concurrent.TimeoutException") && stackTrace.contains("FinalizerDaemon") && stackTrace.contains("finalize");
        // thread must be non-null here, since its name is read unconditionally.
        boolean newCondition = thread.getName().equals(WATCHDOG_THREAD_NAME) && (throwable instanceof TimeoutException);
        boolean mutexCondition = oldCondition || newCondition;
        boolean isTimeoutFixEnabled = isTimeoutFixEnabled();
        LogHelper.logError(TAG_CRASH_HANDLER, "oldCondition = " + oldCondition + ", newCondition = " + newCondition + ", mutexCondition = " + mutexCondition + ", isFixTimeOutException = " + isTimeoutFixEnabled);
        return isTimeoutFixEnabled && mutexCondition;
    }

    /**
     * Repeated calls only clear isHandlingCrash; the default handler is captured and replaced on
     * the first call alone.
     */
    public void install() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Cleared on every call, so calling install again re-arms chaining after a crash has been
        // forwarded.
        this.isHandlingCrash = false;
        // Keep the previous default handler so crashes can be passed on to it
        if (this.previousHandler == null && !this.isInstalled) {
            this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            this.isInstalled = true;
        }
    }

    /**
     * Holds the shared instance. Its static block runs the first time SingletonHolder is accessed,
     * which getInstance triggers, so the handler is created lazily by class-initialisation rules.
     * If a redirector answers the static block, shared stays null.
     */
    public static class SingletonHolder {
        public static CrashHandler shared;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16362, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                shared = new CrashHandler();
            }
        }

        public SingletonHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16362, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Returns null when the holder's static block was redirected and left shared unset.
     */
    public static CrashHandler getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 2);
        if (redirector != null) {
            return (CrashHandler) redirector.redirect((short) 2);
        }
        return SingletonHolder.shared;
    }

    public CrashHandler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16364, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both flags start false, so the first install call performs the swap.
        this.isHandlingCrash = false;
        this.isInstalled = false;
    }
}
