/*
 * Supplies the looper of one shared background thread named "kcsdk_core". The thread is created
 * and started on first use, and created again whenever the previous one is no longer alive.
 * startHandlerThread first offers the start to ThreadHooker's handler-thread hook and otherwise
 * falls back to startThread. startThread offers it to ThreadHooker's plain thread hook and
 * otherwise calls start itself. Each method defers to a patch redirector under id 13828 when one
 * is registered.
 */
package shark;

import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

public final class LooperHolder {
    public static Object lock;
    public static HandlerThread thread;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13828, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            lock = new Object();
        }
    }

    public static Looper getLooper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13828, (short) 1);
        if (redirector != null) {
            return (Looper) redirector.redirect((short) 1);
        }
        // Holding the lock serializes creation, so concurrent callers end up sharing one thread.
        synchronized (lock) {
            try {
                // A thread that has quit is not alive, so a fresh one replaces it instead of
                // returning a dead looper. Any throwable while creating or starting is swallowed,
                // and the field may then hold a thread that never started.
                if (thread == null || !thread.isAlive()) {
                    HandlerThread handlerThread = new HandlerThread("kcsdk_core");
                    thread = handlerThread;
                    startHandlerThread(handlerThread);
                }
            } catch (Throwable th) {
            }
            if (thread != null) {
                // HandlerThread.getLooper waits until the started thread has prepared its looper,
                // and returns null if the thread is not alive.
                return thread.getLooper();
            }
            return null;
        }
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(HandlerThread thread2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13828, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread2);
        } else if (!ThreadHooker.startHandlerThread(thread2)) {
            startThread(thread2);
        }
    }

    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(HandlerThread thread2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13828, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, thread2);
        } else if (!ThreadHooker.startThread(thread2)) {
            thread2.start();
        }
    }
}
