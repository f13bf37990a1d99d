/*
 * Polls for channel messages on a background schedule. start checks that GroupSessionManager
 * reports at least one group and, when no poll is running, creates a single-thread executor. That
 * executor runs PollingRunnable right away and then every INTERVAL_MS, and each run hands the
 * stored listener to WsPollingManager.poll. stop cancels the scheduled future. The future is the
 * shared state that decides whether start schedules again, so a start after stop builds a fresh
 * executor and future.
 */
package com.tencent.videolite.android.business.belmevo.polling;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.belmevo.group.GroupSessionManager;
import app.ws.polling.WsPollingManager;

import okhttp3.internal.Util;

public class PollingClient {
    public static final String TAG = "INSTANT_MSG_WsMsgPollingClient";
    // 消息轮询间隔
    public static final long INTERVAL_MS = 1000L;
    public static final String THREAD_NAME = "WS_MSG_POLLING_CLIENT";

    public ScheduledExecutorService executor;
    public ScheduledFuture future;
    public WsPollingManager.MessageListener listener;

    public PollingClient(WsPollingManager.MessageListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10600, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
            return;
        }
        this.listener = listener;
    }

    private boolean hasGroups() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10600, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        ArrayList<GroupInfo> groups = GroupSessionManager.getInstance().getGroups();
        // A null group list and an empty one both count as no groups, so start returns without
        // scheduling anything.
        return null != groups && groups.size() > 0;
    }

    private boolean isStopped() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10600, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        if (future == null) {
            return true;
        } else {
            // A fixed-rate future is done only when it is cancelled or when a run throws, which
            // also ends later runs. In either case start may schedule again.
            return future.isDone() || future.isCancelled();
        }
    }

    public void start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10600, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (!hasGroups()) {
            return;
        }
        if (isStopped()) {
            // The false argument to Util.threadFactory makes the threads non-daemon; they are
            // named THREAD_NAME.
            executor = new ScheduledThreadPoolExecutor(1, Util.threadFactory(THREAD_NAME, false));
            // Fixed rate with a 1000 ms period: if a poll starts at 0 ms and takes 1500 ms, the
            // next one starts at 1500 ms, because runs of one task never overlap.
            future = executor.scheduleAtFixedRate(new PollingRunnable(), 0, INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10600, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (future != null) {
            // Passing false lets a poll already in progress finish instead of interrupting it.
            future.cancel(false);
        }
    }

    public class PollingRunnable implements Runnable {
        @Override
        public void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10599, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            WsPollingManager.poll(listener);
        }

        public PollingRunnable() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10599, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, PollingClient.this);
            }
        }
    }
}
