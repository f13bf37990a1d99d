/*
 * Schedules a delayed failure report for a phone-info request. schedulePhoneInfoTimeout puts a
 * one-shot task on a shared single-thread scheduler, and when timeout milliseconds pass the task
 * calls getPhoneInfoFailed with the timeout error code, the carrier type code, the token and the
 * three timestamps it captured. shutdownExecutor halts the scheduler and discards waiting tasks. A
 * later schedule call replaces a stopped or missing scheduler. Each method and initializer defers
 * to a registered redirector when there is one, skipping its own body.
 */
package com.zalvetia.sdk.utils;

import com.zalvetia.sdk.constant.ErrorCode;
import com.zalvetia.sdk.listener.GetPhoneInfoCallbacks;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PhoneInfoTimeoutScheduler {
    /**
     * One worker thread serves all phone-info timeouts. It is swapped for a new instance after a
     * shutdown, never restarted.
     */
    public static ScheduledExecutorService executor;

    static {
        // If redirected, no executor is built here, and schedulePhoneInfoTimeout later creates it
        // on demand.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14958, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            executor = new ScheduledThreadPoolExecutor(1);
        }
    }

    public PhoneInfoTimeoutScheduler() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14958, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Uses shutdownNow rather than shutdown, so timeouts still waiting are dropped and their
     * callbacks never run.
     */
    public static synchronized void shutdownExecutor() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14958, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3);
            return;
        }
        ScheduledExecutorService scheduledExecutorService = executor;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    public static void schedulePhoneInfoTimeout(final String token, final long timeout, final int mobileTypeCode, final GetPhoneInfoCallbacks callbacks, final long startTime, final long authPageStartTime, final long authPageEndTime) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14958, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, token, Long.valueOf(timeout), Integer.valueOf(mobileTypeCode), callbacks, Long.valueOf(startTime), Long.valueOf(authPageStartTime), Long.valueOf(authPageEndTime));
            return;
        }
        ScheduledExecutorService scheduledExecutorService = executor;
        // isShutdown is checked because scheduling on a stopped executor throws
        // RejectedExecutionException.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        // The returned future is not kept, so only a full shutdown can cancel this timeout.
        executor.schedule(new Runnable() {
            {
                // Runs once at construction, handing the captured values to a redirector before
                // the task is queued.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14957, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, callbacks, Long.valueOf(timeout), Integer.valueOf(mobileTypeCode), token, Long.valueOf(startTime), Long.valueOf(authPageStartTime), Long.valueOf(authPageEndTime));
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(14957, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this);
                    return;
                }
                // mobileTypeCode is passed through as given. The description gets the timeout
                // appended, so 3000 ms gives the text ending in 3000.
                callbacks.getPhoneInfoFailed(ErrorCode.TIME_OUT_CODE.getCode(), ErrorCode.TIME_OUT_CODE.getInnerCode(), ErrorCode.TIME_OUT_CODE.getMessage(), ErrorCode.TIME_OUT_CODE.getDescription() + timeout, mobileTypeCode, token, startTime, authPageStartTime, authPageEndTime);
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }
}
