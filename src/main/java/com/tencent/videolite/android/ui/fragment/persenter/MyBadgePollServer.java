/*
 * Polls the server for the new-badge count while polling is enabled and a user is logged in, and
 * passes each result to registered listeners. startPoll turns polling on and posts pollRunnable
 * after a delay in milliseconds. When the network is available, the runnable sends a
 * BadgeRedDotPollRequest through poll; otherwise it re-posts itself after 10 seconds. The shared
 * pollCallback drops any response whose request id no longer matches requestId. onLoadFinish
 * stores the server's interval, updates MyBadgeManager, schedules the next poll and notifies
 * listeners. stopPoll clears pollEnable, removes the pending runnable and cancels the in-flight
 * request, which ends the cycle.
 */
package com.tencent.videolite.android.ui.fragment.persenter;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeRedDotPollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeRedDotPollResponse;

import java.util.ArrayList;
import java.util.Iterator;

import app.module.core.base.business.mine.badge.MyBadgeManager;
import app.net.util.NetworkUtil;
import pelmelix.common.gourd.utils.Singleton;

public class MyBadgePollServer {
    public static final String TAG = "MyBadgePollServer";

    /**
     * Holds the Creator, and getInstance reads the shared server through INSTANCE.get().
     */
    public static final Singleton<MyBadgePollServer> INSTANCE;

    /**
     * Gate read by pollRunnable and postNextPollRunnable: startPoll sets it true and stopPoll sets
     * it false, and while it is false nothing re-posts the runnable.
     */
    public boolean pollEnable;
    /**
     * Seconds between polls, converted to milliseconds in postNextPollRunnable; replaced by the
     * server's interval only after a response with errCode 0.
     */
    public int refreshInterval;
    /**
     * Id that HttpEngine returned for the poll in flight, or 0 when none is pending; callbacks
     * that carry any other id are ignored.
     */
    public int requestId;
    public Runnable pollRunnable;
    public BaseRequest.RequestCallback pollCallback;
    /**
     * Listeners called after each poll that reaches onLoadFinish with a non-null response.
     */
    public ArrayList<MyBadgePollListener> loadListeners;

    public interface MyBadgePollListener {
        /**
         * result is the errCode passed to onLoadFinish, which is 0 on success, and count is the
         * response's newBadgeCount.
         */
        void onMyBadgePollFinish(int result, int count);
    }

    static {
        // When PatchRedirectCenter returns a redirector, the call goes to it and the code below is
        // skipped; here that also leaves INSTANCE null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
            INSTANCE = null;
        } else {
            INSTANCE = new Creator();
        }
    }

    /**
     * Factory handed to Singleton: create delegates to createInstance, which builds the server
     * through the Creator-taking constructor with a null argument.
     */
    static class Creator extends Singleton {
        Creator() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17958, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public MyBadgePollServer createInstance(Object... args) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17958, (short) 2);
            if (redirector != null) {
                return (MyBadgePollServer) redirector.redirect((short) 2, this, args);
            }
            return new MyBadgePollServer(null);
        }

        @Override
        public Object create() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17958, (short) 3);
            if (redirector != null) {
                return redirector.redirect((short) 3, this);
            }
            return createInstance();
        }
    }

    /**
     * Sets every default field; if a redirector handles the call, it returns first and the fields
     * keep their Java defaults.
     */
    public MyBadgePollServer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pollEnable = false;
        // Ten seconds until a successful response supplies the server's own interval.
        this.refreshInterval = 10;
        this.requestId = 0;
        this.pollRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(17949, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MyBadgePollServer.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17949, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                LogTools.logVerbose2(TAG,
                        "pollRunnable pollEnable:" + MyBadgePollServer.accessPollEnable(MyBadgePollServer.this)
                        + " refreshInterval:" + MyBadgePollServer.accessRefreshInterval(MyBadgePollServer.this));
                // Once stopPoll has cleared the flag, a runnable that is already queued does
                // nothing and posts nothing, so the cycle ends here.
                if (MyBadgePollServer.accessPollEnable(MyBadgePollServer.this)) {
                    // poll only while the network is available, otherwise retry in 10 seconds
                    if (NetworkUtil.isNetworkAvailable()) {
                        MyBadgePollServer.accessPoll(MyBadgePollServer.this);
                    } else {
                        HandlerUtils.postDelayed(MyBadgePollServer.accessPollRunnable(MyBadgePollServer.this), 10000L);
                    }
                }
            }
        };
        this.pollCallback = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(17959, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MyBadgePollServer.this);
                }
            }

            @Override
            public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17959, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(errorCode), request, response, throwable);
                    return;
                }
                // Stale callback: a newer poll or cancelRequest has already replaced requestId, so
                // this result is discarded.
                if (request.getId() != MyBadgePollServer.accessRequestId(MyBadgePollServer.this)) {
                    return;
                }
                // -801 returns without calling onLoadFinish, so no listener is told and nothing
                // re-posts pollRunnable from this path.
                if (errorCode == -801) {
                    return;
                }
                // Other failures pass a null response, so onLoadFinish only reschedules at the
                // current interval and does not call listeners.
                MyBadgePollServer.accessOnLoadFinish(MyBadgePollServer.this, errorCode, null);
            }

            @Override
            public void onSuccess(int statusCode, RequestData request, final ResponseData response) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17959, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), request, response});
                    return;
                }
                if (request.getId() != MyBadgePollServer.accessRequestId(MyBadgePollServer.this)) {
                    return;
                }
                // The result is cast to BadgeRedDotPollResponse; a null result returns here
                // without rescheduling the poll or notifying anyone.
                BadgeRedDotPollResponse pollResponse = (BadgeRedDotPollResponse) response.getResult();
                if (pollResponse == null) {
                    LogTools.logWarn(TAG, "responseMsg is null");
                    return;
                }
                // The response's own errCode is passed as errCode, so on this path both zero
                // checks in onLoadFinish test the same value.
                MyBadgePollServer.accessOnLoadFinish(MyBadgePollServer.this, pollResponse.errCode, pollResponse);
            }
        };
        this.loadListeners = new ArrayList<>();
    }

    /**
     * Cancels the outstanding request, if any, and resets requestId to 0, so a late callback for
     * that request fails the id check.
     */
    private void cancelRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        int currentRequestId = this.requestId;
        if (currentRequestId != 0) {
            HttpEngine.cancel(currentRequestId);
        }
        this.requestId = 0;
    }

    public static MyBadgePollServer getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 2);
        if (redirector != null) {
            return (MyBadgePollServer) redirector.redirect((short) 2);
        }
        return INSTANCE.get();
    }

    /**
     * Posts one Runnable through HandlerUtils that calls every registered listener in insertion
     * order. The list is read when that runnable runs, not when it is posted.
     */
    private void notifyListeners(final int errCode, final int number) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(errCode), Integer.valueOf(number)});
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(17962, (short) 12);
                if (redirector1 != null) {
                    redirector1.redirect((short) 12,
                            new Object[]{MyBadgePollServer.this, Integer.valueOf(errCode), Integer.valueOf(number)});
                    return;
                }
                if (MyBadgePollServer.this.loadListeners.isEmpty()) {
                    return;
                }
                Iterator it = MyBadgePollServer.this.loadListeners.iterator();
                while (it.hasNext()) {
                    ((MyBadgePollListener) it.next()).onMyBadgePollFinish(errCode, number);
                }
            }
        });
    }

    /**
     * Example: errCode 0 with response interval 30 and newBadgeCount 2 sets refreshInterval to 30,
     * gives 2 to MyBadgeManager, re-posts pollRunnable for 30000 ms and calls listeners with (0,
     * 2). With a nonzero errCode the interval and badge count stay as they were, but the next poll
     * is still scheduled and listeners still get the response's count.
     */
    private void onLoadFinish(int errCode, BadgeRedDotPollResponse badgeRedDotPollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, errCode, badgeRedDotPollResponse);
            return;
        }
        // Null response: reschedule at the current interval and skip the listeners, because there
        // is no count to report.
        if (badgeRedDotPollResponse == null) {
            postNextPollRunnable(this.refreshInterval);
            LogTools.logWarn(TAG, "onLoadFinish response is null");
            return;
        }
        if (errCode == 0 && badgeRedDotPollResponse.errCode == 0) {
            this.refreshInterval = badgeRedDotPollResponse.interval;
            LogTools.logVerbose2(TAG, "onLoadFinish refreshInterval:" + this.refreshInterval + "newBadgeCount:" + badgeRedDotPollResponse.newBadgeCount);
            MyBadgeManager.getInstance().setNewBadgeCount(badgeRedDotPollResponse.newBadgeCount);
        }
        postNextPollRunnable(this.refreshInterval);
        notifyListeners(errCode, badgeRedDotPollResponse.newBadgeCount);
    }

    /**
     * Converts seconds to milliseconds, treating 0 as 10: 0 gives 10000 ms and 45 gives 45000 ms.
     * Nothing is posted while polling is disabled.
     */
    private void postNextPollRunnable(int delayTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, delayTime);
            return;
        }
        LogTools.logVerbose2(TAG, "postNextPollRunnable delayTime:" + delayTime);
        if (delayTime == 0) {
            delayTime = 10;
        }
        if (this.pollEnable) {
            HandlerUtils.postDelayed(this.pollRunnable, delayTime * 1000L);
        }
    }

    /**
     * Cancels any earlier request first, so only the newest poll is tracked. The id returned by
     * send becomes requestId, which pollCallback compares against.
     */
    private void poll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        cancelRequest();
        BadgeRedDotPollRequest request = new BadgeRedDotPollRequest();
        this.requestId = HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).prepare().setCallback(this.pollCallback).send();
    }

    /**
     * Null is ignored. Duplicates are not filtered, so the same listener added twice is called
     * twice per poll.
     */
    public void addLoadListener(MyBadgePollListener loadListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, loadListener);
            return;
        }
        if (loadListener != null) {
            this.loadListeners.add(loadListener);
        }
    }

    /**
     * Null is ignored; ArrayList.remove drops only the first matching entry.
     */
    public void removeLoadListener(MyBadgePollListener loadListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, loadListener);
            return;
        }
        if (loadListener != null) {
            this.loadListeners.remove(loadListener);
        }
    }

    /**
     * firstDelayTime is in milliseconds, unlike refreshInterval, which is in seconds. When no user
     * is logged in, this does nothing and pollEnable stays unchanged. The old request and the
     * pending runnable are cleared before the new post, so calling this again restarts the cycle
     * instead of running two at once.
     */
    public void startPoll(int firstDelayTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, firstDelayTime);
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            return;
        }
        this.pollEnable = true;
        cancelRequest();
        HandlerUtils.removeCallbacks(this.pollRunnable);
        HandlerUtils.postDelayed(this.pollRunnable, firstDelayTime);
    }

    /**
     * Clearing pollEnable first also stops any callback that is already running from posting the
     * next poll.
     */
    public void stopPoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        this.pollEnable = false;
        HandlerUtils.removeCallbacks(this.pollRunnable);
        cancelRequest();
    }

    /**
     * Used by Creator. It calls the no-argument constructor first, so all fields are set before
     * the redirect check; the creator argument is otherwise unused.
     */
    public MyBadgePollServer(Creator creator) {
        this();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, creator);
        }
    }

    /**
     * These static accessors let the anonymous runnable and callback reach the server's fields and
     * private methods. Each one reads or calls the member directly unless a redirector is
     * returned.
     */
    public static boolean accessPollEnable(MyBadgePollServer server) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, server);
        }
        return server.pollEnable;
    }

    public static int accessRefreshInterval(MyBadgePollServer server) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 15);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 15, server);
        }
        return server.refreshInterval;
    }

    public static void accessPoll(MyBadgePollServer server) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, server);
            return;
        }
        server.poll();
    }

    public static Runnable accessPollRunnable(MyBadgePollServer server) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 17);
        if (redirector != null) {
            return (Runnable) redirector.redirect((short) 17, server);
        }
        return server.pollRunnable;
    }

    public static int accessRequestId(MyBadgePollServer server) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, server);
        }
        return server.requestId;
    }

    public static void accessOnLoadFinish(MyBadgePollServer server, int errCode, BadgeRedDotPollResponse badgeRedDotPollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17962, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, server, errCode, badgeRedDotPollResponse);
            return;
        }
        server.onLoadFinish(errCode, badgeRedDotPollResponse);
    }
}
