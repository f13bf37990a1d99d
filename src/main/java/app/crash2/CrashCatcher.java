/*
 * Keeps the main thread running after some exceptions by running the main Looper inside a guard
 * that catches what escapes it. init reads a remote flag. When the flag is on, it posts the guard
 * once: a message at the front of the main queue that calls Looper.loop in an endless try/catch.
 * Each caught throwable is logged. If fixEnabled is set and dispatchCrash reports it handled, the
 * loop is entered again; otherwise the throwable is rethrown. dispatchCrash works only on the main
 * thread, builds its filter list on first use and stops at the first filter that returns true.
 */
package app.crash2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.flags.RemoteConfig;

public class CrashCatcher {
    public static final String TAG = "CrashCatcher";

    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static boolean fixEnabled;

    public static final List<String> crashTags = new ArrayList<>();

    public static final int MAX_CRASH_COUNT = 5;

    public static List<ExceptionFilter> crashHandlers;

    public static void init() {
        // The fix is on only when the remote value is exactly 1; the default of 0 leaves it off.
        boolean fixEnable = RemoteConfig.getInt4("white_crash_fix_config", "fix_enable", 0) == 1;
        // compareAndSet lets the guard be posted at most once, even if init runs again. fixEnabled
        // is still reassigned on every call, so a later call that reads 0 turns off dispatch while
        // the guard stays in place.
        if (fixEnable && initialized.compareAndSet(false, true)) {
            startLooperGuard();
        }
        fixEnabled = fixEnable;
    }

    public static List<ExceptionFilter> createHandlers() {
        List<ExceptionFilter> handlers = new ArrayList<>();
        handlers.add(new DeadSystemExceptionFilter());
        return handlers;
    }

    /**
     * 尝试处理异常
     *
     * @param throwable 异常
     * @return true 异常已经被处理，false 异常未处理
     */
    public static boolean dispatchCrash(Throwable throwable) {
        // Off the main thread this returns false, so the guard rethrows.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return false;
        }

        // 按顺序尝试处理异常，处理成功立即返回
        if (crashHandlers == null) {
            // The list is built lazily on first dispatch; this is reached only on the main thread
            // because of the check above.
            crashHandlers = createHandlers();
        }
        for (ExceptionFilter handler : crashHandlers) {
            if (handler.handle(throwable)) {
                LogTools.F(TAG, "exception processed by: " + handler.getClass().getName());
                return true;
            }
        }
        return false;
    }

    public static void startLooperGuard() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting at the front makes the guard run before other queued messages. From then on the
        // main queue is processed by the nested Looper.loop inside this message.
        handler.postAtFrontOfQueue(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    LogTools.logVerboseWithThrowable(TAG, e, "loop crash:" + e.getMessage());
                    if (fixEnabled) {
                        if (dispatchCrash(e)) {
                            // Re-entering Looper.loop lets the main thread keep handling messages
                            // after a filter claimed the exception.
                            continue;
                        }
                    }
                    // An unhandled throwable propagates as it would without the guard.
                    throw e;
                }
            }
        });
    }
}
