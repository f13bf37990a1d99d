/*
 * Static helpers for inspecting and altering throwables while handling a crash. The chain helpers
 * walk getCause recursively: causeMessageContains and classNameInChain test each link's message or
 * class name, stackStartsWith looks for an ordered run of frame prefixes, and getFullStackTrace
 * renders every link. isAppInForeground gets the running processes from getRunningProcesses and
 * looks for a foreground one that lists this package. exitProcess ends the process, and
 * appendMessage rewrites a throwable's message.
 */
package app.crash2;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Field;
import java.util.List;

import app.config.flags.AppContextHolder;

public class ExceptionUtils {

    public static final String TAG = "ExceptionUtils";

    /**
     * Substring test on each link's message; a null message is skipped rather than matched.
     * throwable must be non-null, and each cause adds one level of recursion.
     */
    public static boolean causeMessageContains(Throwable throwable, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, throwable, text)).booleanValue();
        }
        String message = throwable.getMessage();
        if (message != null && throwable.getMessage().contains(text)) {
            return true;
        }
        return throwable.getCause() != null && causeMessageContains(throwable.getCause(), text);
    }

    /**
     * Example: with className DeadSystemException, a RuntimeException caused by
     * android.os.DeadSystemException matches at the second link, because contains is tested
     * against the fully qualified name.
     */
    public static boolean classNameInChain(Throwable throwable, String className) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, throwable, className)).booleanValue();
        }
        if (throwable.getClass().getName().contains(className)) {
            return true;
        }
        return throwable.getCause() != null && classNameInChain(throwable.getCause(), className);
    }

    public static void exitProcess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        // Exits with status -1, while CrashHandler's reentry path exits with 0.
        System.exit(-1);
    }

    /**
     * Empty or null text leaves the throwable unchanged. Example: message "boom" and text "ctx"
     * give "boom", a newline, then "ctx"; a null message gives just "ctx". If reflection throws,
     * the error is logged and the message stays as it was.
     */
    public static void appendMessage(Throwable throwable, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, throwable, text);
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Rewrites the private message field so the extra text shows up in the report
        try {
            Field declaredField = Throwable.class.getDeclaredField("detailMessage");
            declaredField.setAccessible(true);
            StringBuilder sb = new StringBuilder();
            String message = throwable.getMessage();
            if (!TextUtils.isEmpty(message)) {
                sb.append(message);
                sb.append("\n");
            }
            sb.append(text);
            declaredField.set(throwable, sb.toString());
        } catch (Exception e) {
            LogTools.logErrorWithThrowable(TAG, e.getMessage(), e);
        }
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 9);
        if (redirector != null) {
            return (List) redirector.redirect((short) 9);
        }
        // May return null; isAppInForeground treats null as not in the foreground.
        return ((ActivityManager) AppContextHolder.getContext().getSystemService("activity")).getRunningAppProcesses();
    }

    public static boolean isAppInForeground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8)).booleanValue();
        }
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = getRunningProcesses();
        if (runningProcesses == null) {
            return false;
        }
        String packageName = AppContextHolder.getContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningProcesses) {
            // 100 is the platform's IMPORTANCE_FOREGROUND value; a process counts only when its
            // package list includes this app's package.
            if (runningAppProcessInfo.importance == 100) {
                for (String pkg : runningAppProcessInfo.pkgList) {
                    if (pkg.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Checks whether the stack frames start with the given prefixes in this order
    public static boolean stackStartsWith(Throwable throwable, String... sequence) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, throwable, sequence)).booleanValue();
        }
        // A null or empty sequence never matches.
        if (sequence == null || sequence.length == 0) {
            return false;
        }
        // Prefixes are matched in order, but frames in between are skipped: frames A, X, B match
        // the sequence A, B, and the first prefix need not be the top frame. Each cause starts
        // again from zero, since matched is local to the call.
        int matched = 0;
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // A null trace skips straight to the cause.
        if (stackTrace == null) {
            return throwable.getCause() != null && stackStartsWith(throwable.getCause(), sequence);
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (stackTraceElement.toString().startsWith(sequence[matched])) {
                matched++;
                if (matched == sequence.length) {
                    return true;
                }
            }
        }
        return throwable.getCause() != null && stackStartsWith(throwable.getCause(), sequence);
    }

    public static String getFullStackTrace(Throwable throwable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, throwable);
        }
        // Null in gives null out; a null message is written as "message: null".
        if (throwable == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("message: ");
        sb.append(throwable.getMessage());
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            sb.append("\n");
            sb.append(stackTraceElement.toString());
        }
        if (throwable.getCause() != null) {
            // Each cause follows after a "Caused by:" line, so nested causes appear in chain
            // order.
            sb.append("\nCaused by: ");
            sb.append("\n");
            sb.append(getFullStackTrace(throwable.getCause()));
        }
        return sb.toString();
    }

    public ExceptionUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16366, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
