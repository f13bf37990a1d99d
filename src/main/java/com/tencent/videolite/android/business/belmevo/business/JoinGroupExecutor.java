/*
 * Drives a join-group request: it sends the WsMessage, retries on a timer, and reports the outcome
 * to a GroupSessionCallback. startJoin stores the callback, zeroes attemptCount and sends. Each
 * send schedules timeoutTask, which loops back through retrySend into sendJoin. onJoinResult ends
 * the join on code 0 or 1, or once the attempt cap is reached; for any other code it leaves the
 * pending timer to resend. Ending goes through finishJoin, which pins the counter and cancels the
 * timer, and then notifies listener. The constructor and every method defer to a
 * PatchRedirectCenter redirector under id 10572 when one is returned.
 */
package com.tencent.videolite.android.business.belmevo.business;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.util.concurrent.atomic.AtomicInteger;

import app.ws.keepalive.WsKeepAliveManager;
import app.belmevo.group.GroupSessionCallback;
import app.eventbus.index.log.api.LogHelper;

public class JoinGroupExecutor {
    public static final String TAG = "INSTANT_MSG_JoinGroupExecutor";
    /**
     * Checked after incrementing, so the third sendJoin since a reset ends the join instead of
     * sending, which allows at most two sends.
     */
    public static final int MAX_ATTEMPTS = 3;
    public static final long TIMEOUT_MS = 5000L;

    public WsMessage message;
    public AtomicInteger attemptCount;
    public Runnable timeoutTask;
    /**
     * Set by startJoin and may be null, so every notification checks it first.
     */
    public GroupSessionCallback listener;

    public JoinGroupExecutor(WsMessage message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, message);
            return;
        }
        attemptCount = new AtomicInteger(0);
        // One instance per executor, so the object that is posted is the same one finishJoin later
        // cancels.
        timeoutTask = new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10571, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, JoinGroupExecutor.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10571, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                retrySend(JoinGroupExecutor.this);
            }
        };
        this.message = message;
    }

    public void startJoin(GroupSessionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, callback);
            return;
        }
        // Replaces any earlier callback, and the reset that follows makes the cap apply afresh to
        // this start.
        this.listener = callback;
        resetAttempts();
        sendJoin();
    }

    // region Execution helpers

    private void sendJoin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Example: with no result, the timed retries bring the count to 1, 2 and then 3. At 3 the
        // join is finished and onComplete is called even though no result code arrived.
        if (attemptCount.incrementAndGet() >= MAX_ATTEMPTS) {
            finishJoin();
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }

        // Sent before the timer is scheduled; message.head must be non-null for the log line
        // below.
        WsKeepAliveManager.getInstance().send(message);
        LogHelper.logWarn(TAG, "join execute: sequenceID=" + message.head.sequenceID
                + " | business=" + message.head.business);

        // 5 秒超时自动重试
        HandlerUtils.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    /**
     * Static entry point that timeoutTask uses to reach the private sendJoin.
     */
    public static void retrySend(JoinGroupExecutor executor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, executor);
            return;
        }
        executor.sendJoin();
    }

    private void resetAttempts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        attemptCount.set(0);
    }

    // endregion

    // region Result handling

    public void onJoinResult(int code) {
        // Code 0 finishes and calls onError; code 1 finishes and calls onComplete. Any other code
        // finishes with onComplete only once the count has reached MAX_ATTEMPTS. For example, code
        // 2 after the first send (count 1) changes nothing, and the timer resends.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, code);
            return;
        }
        if (code == 0) {
            finishJoin();
            if (listener != null) {
                listener.onError();
            }
        } else if (1 == code) {
            finishJoin();
            if (listener != null) {
                listener.onComplete();
            }
        } else if (attemptCount.get() >= MAX_ATTEMPTS) {
            finishJoin();
            if (listener != null) {
                listener.onComplete();
            }
        }
        // Logged for every code, after any listener call.
        LogHelper.logWarn(TAG, "join result: code=" + code
                + " | sequenceID=" + message.head.sequenceID
                + " | business=" + message.head.business);
    }

    public void finishJoin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10572, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Pinning the counter at the cap means any later sendJoin takes the limit branch, which
        // finishes again and calls onComplete; removeCallbacks drops a retry that is still
        // scheduled.
        attemptCount.set(MAX_ATTEMPTS);
        HandlerUtils.removeCallbacks(timeoutTask);
    }
    // endregion
}
