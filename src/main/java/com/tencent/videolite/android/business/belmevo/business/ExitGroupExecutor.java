/*
 * Sends one exit-group WsMessage through WsKeepAliveManager and resends it on a timer until a
 * result arrives or the attempt limit is reached. startExit zeroes the shared attemptCount and
 * sends. Every send schedules timeoutTask, whose run goes back through retrySend into sendExit.
 * onExitResult logs the code and calls finishExit, which pins the counter at MAX_ATTEMPTS and
 * cancels the pending timeout. The constructor and every method first ask PatchRedirectCenter for
 * a redirector under id 10567; if one is returned, they hand the call to it and skip their own
 * body.
 */
package com.tencent.videolite.android.business.belmevo.business;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.util.concurrent.atomic.AtomicInteger;

import app.ws.keepalive.WsKeepAliveManager;
import app.eventbus.index.log.api.LogHelper;

public class ExitGroupExecutor {
    public static final String TAG = "INSTANT_MSG_ExitGroupExecutor";
    /**
     * The cap is checked after incrementing, so the third sendExit since a reset returns without
     * sending, and one start produces at most two sends.
     */
    public static final int MAX_ATTEMPTS = 3;
    public static final long TIMEOUT_MS = 5000L;

    public WsMessage message;
    /**
     * Read and changed by startExit, by each timed retry and by finishExit; it is zeroed on start,
     * raised once per send and set to MAX_ATTEMPTS on finish.
     */
    public AtomicInteger attemptCount;
    public Runnable timeoutTask;

    public ExitGroupExecutor(WsMessage message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, message);
            return;
        }
        attemptCount = new AtomicInteger(0);
        // Built once per executor, so every send posts the same object, and finishExit can hand
        // that same reference to removeCallbacks.
        timeoutTask = new Runnable() {
            {
                // Runs when the anonymous Runnable is created; an initializer cannot return, so
                // the redirect here does not skip anything that follows.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10566, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, ExitGroupExecutor.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10566, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                retrySend(ExitGroupExecutor.this);
            }
        };
        // Assigned after timeoutTask is built; this works because run reads message only later,
        // through sendExit.
        this.message = message;
    }

    public void startExit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Resetting before the send gives a repeated startExit, even one after finishExit, a fresh
        // count so that it sends again.
        resetAttempts();
        sendExit();
    }

    // region Execution helpers

    private void sendExit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // This attempt is counted first: after a reset the calls see 1, 2 and 3, and the third
        // returns here without sending or rescheduling, so the retry chain ends with no further
        // call.
        if (attemptCount.incrementAndGet() >= MAX_ATTEMPTS) {
            return;
        }

        // The log line reads message.head, so both message and its head must be non-null when a
        // send happens.
        WsKeepAliveManager.getInstance().send(message);
        LogHelper.logWarn(TAG, "exit execute: sequenceID=" + message.head.sequenceID
                + " | business=" + message.head.business);

        // 5 秒超时自动重试
        HandlerUtils.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    /**
     * Static bridge that timeoutTask uses to reach the private sendExit on the given executor.
     */
    public static void retrySend(ExitGroupExecutor executor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, executor);
            return;
        }
        executor.sendExit();
    }

    private void resetAttempts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        attemptCount.set(0);
    }

    // endregion

    // region Result handling

    public void onExitResult(int resultCode) {
        // Every result code is handled the same way: it is only logged, and then the exit is
        // ended.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, resultCode);
            return;
        }
        LogHelper.logWarn(TAG, "exit result: code=" + resultCode
                + " | sequenceID=" + message.head.sequenceID
                + " | business=" + message.head.business);
        finishExit();
    }

    public void finishExit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10567, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Pinning the counter at the cap makes any later sendExit return at once, and removing the
        // callback drops a retry that has not yet run.
        attemptCount.set(MAX_ATTEMPTS);
        HandlerUtils.removeCallbacks(timeoutTask);
    }
    // endregion
}
