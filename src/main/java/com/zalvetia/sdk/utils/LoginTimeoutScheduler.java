/*
 * Turns a login-token request that takes too long into a failure report. scheduleLoginTimeout
 * queues a one-shot task on a shared single-thread scheduler, and after timeout milliseconds that
 * task calls getTokenFailed with the timeout error, passing the token and three timestamps through
 * unchanged. shutdownExecutor stops the scheduler and drops any queued task, and the next schedule
 * call builds a fresh one. Every method and initializer first asks the redirector registry for a
 * replacement and, when one is registered, hands the call over instead of running its own body.
 */
package com.zalvetia.sdk.utils;

import com.zalvetia.sdk.constant.ErrorCode;
import com.zalvetia.sdk.listener.LoginAuthCallbacks;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoginTimeoutScheduler {
    /**
     * Shared by every call. With one worker thread, timeouts that fall due together fire one after
     * another.
     */
    public static ScheduledExecutorService executor;

    static {
        // When the redirector takes this initializer, executor stays null until the first
        // scheduleLoginTimeout call creates it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14948, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            executor = new ScheduledThreadPoolExecutor(1);
        }
    }

    public LoginTimeoutScheduler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * shutdownNow discards queued tasks, so no pending timeout callback runs after this call.
     */
    public static synchronized void shutdownExecutor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14948, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3);
            return;
        }
        ScheduledExecutorService scheduledExecutorService = executor;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    public static void scheduleLoginTimeout(final String token, final long timeout, final LoginAuthCallbacks callbacks, final long schedulerStart, final long sdkStart, final long sdkEnd) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14948, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, token, Long.valueOf(timeout), callbacks, Long.valueOf(schedulerStart), Long.valueOf(sdkStart), Long.valueOf(sdkEnd));
            return;
        }
        ScheduledExecutorService scheduledExecutorService = executor;
        // This covers a null executor, left when the initializer was redirected, and one stopped
        // by shutdownExecutor, which would reject new tasks.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        // The returned future is dropped, so a single timeout cannot be cancelled from here. Only
        // shutdownExecutor stops it.
        executor.schedule(new Runnable() {
            {
                // This instance initializer runs when the task is built, before it is queued, and
                // gives a redirector the captured arguments.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14947, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, callbacks, Long.valueOf(timeout), token, Long.valueOf(schedulerStart), Long.valueOf(sdkStart), Long.valueOf(sdkEnd));
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(14947, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                    return;
                }
                // The raw millisecond count is appended to the description, so a timeout of 5000
                // yields the description followed by 5000.
                callbacks.getTokenFailed(ErrorCode.TIME_OUT_CODE.getCode(), ErrorCode.TIME_OUT_CODE.getInnerCode(), ErrorCode.TIME_OUT_CODE.getMessage(), ErrorCode.TIME_OUT_CODE.getDescription() + timeout, token, schedulerStart, sdkStart, sdkEnd);
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }
}
