/*
 * Runs a background thread that detects a stalled main thread. It posts a counter bump to the main
 * looper and checks, one timeout later, whether the bump ran. When the counter has not moved and
 * no debugger is attached, it captures the main thread's stack as an ANRError and passes the error
 * and its printed text to the listener, on the watchdog thread. The thread starts only through
 * start(), which must run on the thread named "main" and tries ThreadHooker before falling back to
 * Thread.start.
 */
package com.tencent.videolite.android.component.crash.anr;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ANRWatchDog extends Thread {
    public static final String TAG = "ANR-WatchDog";
    public static final int DEFAULT_ANR_TIMEOUT = 2500;
    public Thread mMainThread;
    public Handler mUIHandler;
    /**
     * Bumped on the main thread and read on the watchdog thread; volatile makes each bump visible
     * across them.
     */
    public volatile int mTick;
    public ANRListener mANRListener;
    public Runnable mTickerRunnable;
    /**
     * Milliseconds the loop waits for the ticker to run; 2500 unless changed.
     */
    public int mTimeoutInterval;

    public interface ANRListener {
        void onAnr(ANRError error,String stack);
    }

    public ANRWatchDog(ANRListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
            return;
        }
        mMainThread = null;
        mUIHandler = new Handler(Looper.getMainLooper());
        mTick = 0;
        mANRListener = null;
        mTickerRunnable = new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12763, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ANRWatchDog.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12763, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                synchronized (this) {
                    // The modulo keeps the value non-negative: from Integer.MAX_VALUE - 1 the next
                    // value is MAX_VALUE % MAX_VALUE = 0.
                    mTick = (mTick + 1) % Integer.MAX_VALUE;
                }
            }
        };
        mTimeoutInterval = DEFAULT_ANR_TIMEOUT;
        mANRListener = listener;
        setName(TAG);
    }

    private void handlerStackTrace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Any Throwable from the capture or from the listener is caught and printed, so the loop
        // in run keeps going.
        try {
            ANRError anrError = ANRError.getANRError();
            StringWriter stringWriter = new StringWriter();
            anrError.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            if (mANRListener != null) {
                mANRListener.onAnr(anrError,stackTrace);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        while (!isInterrupted()) {
            int oldTick = mTick;
            // For example, the tick is 5. If the main looper runs the ticker during the sleep it
            // becomes 6 and nothing is reported; otherwise it stays 5 and the stack is captured.
            // While the main thread stays stuck, the check fails again every interval, so reports
            // repeat.
            mUIHandler.post(mTickerRunnable);
            try {
                Thread.sleep(mTimeoutInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            if (mTick == oldTick && !Debug.isDebuggerConnected()) {
                handlerStackTrace();
            }
        }
    }

    /**
     * Do Start the watchdog thread. If you don't call it, watchdog will never work.
     * Must be called on the main thread.
     */
    @Override
    public synchronized void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Compared by name ignoring case, so any thread named "main" passes and any other throws
        // before the watchdog thread starts.
        mMainThread = Thread.currentThread();
        if (mMainThread.getName().compareToIgnoreCase("main") != 0) {
            throw new RuntimeException("Anr checker Start Must run on Main thread");
        }

        startThreadWithHook(this);
    }

    // Lets ThreadHooker take over the start; falls back to Thread.start() if it does not.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThreadWithHook(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, thread);
            return;
        }
        // A false return means ThreadHooker did not start the thread, so it is started here
        // instead.
        if (!ThreadHooker.startThread(thread)) {
            startThreadDirectly(thread);
        }
    }

    /**
     * The argument must be an ANRWatchDog, since the cast fails for any other Thread.
     */
    public static void startThreadDirectly(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12765, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, thread);
            return;
        }
        ((ANRWatchDog) thread).superStart();
    }

    /**
     * Calls Thread.start directly; calling start() would re-enter the overridden start and its
     * main-thread check.
     */
    private void superStart() {
        super.start();
    }

}
