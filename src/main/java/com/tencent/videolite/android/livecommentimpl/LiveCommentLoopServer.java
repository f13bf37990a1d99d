/*
 * Polls the live-comment list for one target and pid on the shared handler. startPoll posts
 * pollRunnable at once. Each run, while polling is true, calls sendRequest, which cancels the
 * previous request, posts a LiveCommentListRequest carrying the last comment and remind ids,
 * records the new request id and schedules the next run after the interval read from
 * LiveCommentQueue. Only a response whose id matches lastRequestId is applied: the first one after
 * startPoll goes to the view's showComment, and later ones replace the queue's contents; when a
 * batch has comments, CommentPusher is started to release them across the interval. stopPoll
 * clears the flag, removes the pending run, cancels the request, stops pushing and empties the
 * queue.
 */
package com.tencent.videolite.android.livecommentimpl;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCommentListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.live.comment.CommentPusher;
import app.live.comment.LiveCommentQueue;
import app.config.flags.AppContextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.livecomment.CommentView;

public class LiveCommentLoopServer {
    public static final String TAG = "LiveCommentLoopServer";
    public static final int DEFAULT_POLL_INTERVAL = 10;
    /**
     * Shared by every poll request; it applies a response only if that response's id is still
     * lastRequestId.
     */
    public BaseRequest.RequestCallback requestCallback;
    /**
     * Started after each applied non-empty batch with a per-comment delay in milliseconds and the
     * current listener; stopPoll stops it.
     */
    public CommentPusher scheduler;
    public int liveStatus;
    public String targetId;
    public String pid;
    /**
     * lastCommentId and lastRemindMsgId are cursors taken from the last accepted response and sent
     * back on the next request. They are null until the first accepted response and are sent only
     * when non-empty.
     */
    public String lastCommentId;
    public String lastRemindMsgId;
    /**
     * True from startPoll until the first accepted response. It is sent with the request and
     * decides whether a batch goes straight to the view or into the queue.
     */
    public boolean initRequest = false;
    /**
     * Id of the in-flight request from HttpEngine; 0 means none is in flight, and
     * cancelLastRequest resets it to 0.
     */
    public int lastRequestId = 0;
    /**
     * Guards both the runnable and postNextPoll, so after stopPoll a run that is already queued
     * sends nothing and no new run is scheduled.
     */
    public boolean polling = false;
    /**
     * Seconds between polls, re-read from the queue's position on every send. It is also the
     * window over which a batch is spread.
     */
    public int pollInterval;
    public Runnable pollRunnable;
    public CommentView listener;

    public LiveCommentLoopServer(String targetId, String pid, int liveStatus) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, targetId, pid, Integer.valueOf(liveStatus));
            return;
        }
        this.requestCallback = new BaseRequest.RequestCallback() {

            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9098, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, LiveCommentLoopServer.this);
                }
            }

            @Override
            public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9098, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this, Integer.valueOf(errCode), requestData, responseData);
                } else if (requestData.getRequestId() != LiveCommentLoopServer.getLastRequestId(LiveCommentLoopServer.this)) {
                    // A newer request has superseded this one
                    LogTools.logInfo2(LiveCommentLoopServer.TAG, "onSuccess return request id not equal");
                } else {
                    // The callback's errCode is not checked here; applyLoadResponse checks the
                    // response's own errCode and null lists instead.
                    LiveCommentListResponse liveCommentListResponse = (LiveCommentListResponse) responseData.getResult();
                    LiveCommentLoopServer.deliverResponse(LiveCommentLoopServer.this, liveCommentListResponse);
                }
            }

            @Override
            public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                // A failure does nothing beyond the redirector check. The next run was already
                // scheduled by sendRequest, so polling carries on at the same interval.
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9098, (short) 3);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 3, this, Integer.valueOf(errCode), requestData, responseData, throwable);
                }
            }
        };
        this.pollRunnable = new Runnable() {

            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9097, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, LiveCommentLoopServer.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9097, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this);
                } else if (LiveCommentLoopServer.isPolling(LiveCommentLoopServer.this)) {
                    LiveCommentLoopServer.requestNow(LiveCommentLoopServer.this);
                }
            }
        };
        this.targetId = targetId;
        this.pid = pid;
        this.liveStatus = liveStatus;
        this.scheduler = new CommentPusher();
    }

    private void cancelLastRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this);
            return;
        }
        int i = this.lastRequestId;
        // Only a real id is cancelled, since 0 means nothing is in flight.
        if (i != 0) {
            HttpEngine.cancel(i);
        }
        // Reset so that a late callback for the cancelled request fails the id comparison in
        // onSuccess.
        this.lastRequestId = 0;
    }

    /**
     * Returns the input list itself when the id set is empty. Otherwise it returns a new list of
     * the non-null comments whose commentId is not in the set, in their original order: with set
     * {b} and list [a, null, b, c], the result is [a, c].
     */
    private List<LiveComment> filterDuplicateComments(Set<String> set, List<LiveComment> list) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 2);
        if (patchRedirector != null) {
            return (List) patchRedirector.redirect((short) 2, this, set, list);
        } else if (set.isEmpty()) {
            return list;
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                LiveComment liveComment = list.get(i);
                if (liveComment != null && !set.contains(liveComment.commentId)) {
                    arrayList.add(list.get(i));
                }
            }
            return arrayList;
        }
    }

    private void applyLoadResponse(LiveCommentListResponse liveCommentListResponse) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, this, liveCommentListResponse);
        } else if (liveCommentListResponse != null && liveCommentListResponse.comments != null) {
            // A server error code is logged and the batch is dropped, also without clearing
            // initRequest.
            if (liveCommentListResponse.errCode != 0) {
                LogTools.logInfo2(TAG, "errCode:" + liveCommentListResponse.errCode);
                return;
            }
            // The cursors are taken from every accepted response, including an empty one, so the
            // next request resumes from them.
            this.lastCommentId = liveCommentListResponse.lastCommentId;
            this.lastRemindMsgId = liveCommentListResponse.lastRemindMsgId;
            if (AppContextHolder.isDebug()) {
                for (int i = 0; i < liveCommentListResponse.comments.size(); i++) {
                    LiveComment liveComment = liveCommentListResponse.comments.get(i);
                    if (!(liveComment == null || liveComment.content == null)) {
                        LogTools.logInfo2(TAG, "onLoadFinish: " + liveComment.content.text + "," + i);
                    }
                }
            }
            // Spread the received comments evenly over the poll interval
            if (this.initRequest) {
                CommentView commentView = this.listener;
                if (commentView != null) {
                    // The first batch goes straight to the view with the flag true and the
                    // response's hasPrev; this branch does not fill the queue.
                    commentView.showComment(this.pid, liveCommentListResponse.comments, true, liveCommentListResponse.hasPrev);
                }
                if (liveCommentListResponse.comments.size() > 0) {
                    // The per-comment delay is the interval divided among size + 1 slots: with 10
                    // s and 3 comments it is 10000 / 4 = 2500 ms. The extra slot leaves one step
                    // of slack before the next batch.
                    this.scheduler.startPushing((this.pollInterval * 1000) / (liveCommentListResponse.comments.size() + 1), this.listener);
                }
            } else {
                // Later batches are handed to the shared queue through replaceAll instead of going
                // to the view.
                LiveCommentQueue.getInstance().replaceAll(liveCommentListResponse.comments);
                if (liveCommentListResponse.comments.size() > 0) {
                    this.scheduler.startPushing((this.pollInterval * 1000) / (liveCommentListResponse.comments.size() + 1), this.listener);
                }
            }
            // Reached only for an accepted response, so after a failed first request the next one
            // is still sent as initial.
            this.initRequest = false;
        }
    }

    private void postNextPoll(int i) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, Integer.valueOf(i));
            return;
        }
        LogTools.logVerbose2(TAG, "postNextPollRunnable delayTime:" + i);
        // Nothing is rescheduled after stopPoll. The delay arrives in seconds and is converted to
        // milliseconds here.
        if (this.polling) {
            HandlerUtils.postDelayed(this.pollRunnable, i * 1000);
        }
    }

    private void sendRequest() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this);
            return;
        }
        // Cancelling first keeps at most one poll request in flight, and any late reply from the
        // cancelled one fails the id check.
        cancelLastRequest();
        LiveCommentListRequest liveCommentListRequest = new LiveCommentListRequest();
        liveCommentListRequest.targetId = this.targetId;
        liveCommentListRequest.pid = this.pid;
        liveCommentListRequest.liveStatus = this.liveStatus;
        liveCommentListRequest.initRequest = this.initRequest;
        // While the cursors are empty, as before the first accepted response, they are left unset
        // on the request.
        if (!TextUtils.isEmpty(this.lastCommentId)) {
            liveCommentListRequest.lastCommentId = this.lastCommentId;
        }
        if (!TextUtils.isEmpty(this.lastRemindMsgId)) {
            liveCommentListRequest.lastRemindMsgId = this.lastRemindMsgId;
        }
        // The id returned by getRequestType is the value that onSuccess compares against.
        this.lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(liveCommentListRequest).setStatePending().setCallback(this.requestCallback).getRequestType();
        // The interval comes from LiveCommentQueue's position, set through
        // LiveCommentImpl.setLiveCommentInternal, and 0 falls back to 10 seconds.
        this.pollInterval = LiveCommentQueue.getInstance().getPosition();
        if (this.pollInterval == 0) {
            this.pollInterval = 10;
        }
        // The next run is scheduled when the request is sent, not when it answers. Polls therefore
        // keep a fixed period even when responses are slow or fail, with each run cancelling its
        // predecessor.
        postNextPoll(this.pollInterval);
        LogTools.logVerbose2(TAG, "sendRequest lastRequestId:" + this.lastRequestId + "," + liveCommentListRequest.toString());
    }

    /**
     * These static helpers let the anonymous callback and runnable reach this instance's state and
     * private methods, each through its own redirector index.
     */
    public static boolean isPolling(LiveCommentLoopServer liveCommentLoopServer) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 10);
        return patchRedirector != null ? ((Boolean) patchRedirector.redirect((short) 10, liveCommentLoopServer)).booleanValue() : liveCommentLoopServer.polling;
    }

    public static void requestNow(LiveCommentLoopServer liveCommentLoopServer) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, liveCommentLoopServer);
        } else {
            liveCommentLoopServer.sendRequest();
        }
    }

    public static int getLastRequestId(LiveCommentLoopServer liveCommentLoopServer) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 12);
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 12, liveCommentLoopServer)).intValue() : liveCommentLoopServer.lastRequestId;
    }

    public static void deliverResponse(LiveCommentLoopServer liveCommentLoopServer, LiveCommentListResponse liveCommentListResponse) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 13);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13, liveCommentLoopServer, liveCommentListResponse);
        } else {
            liveCommentLoopServer.applyLoadResponse(liveCommentListResponse);
        }
    }

    /**
     * Setting null, as release does, makes applyLoadResponse skip showComment and pass a null
     * listener to the pusher.
     */
    public void setListener(CommentView commentView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this, commentView);
            return;
        }
        this.listener = commentView;
    }

    public void startPoll() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this);
            return;
        }
        // Marks the next request as initial, so its response is shown directly instead of being
        // queued.
        this.initRequest = true;
        LogTools.logInfo2(TAG, "startPoll");
        this.polling = true;
        // Any in-flight request and queued run are dropped before a single immediate run is
        // posted, so calling startPoll twice still leaves one poll chain.
        cancelLastRequest();
        HandlerUtils.removeCallbacks(this.pollRunnable);
        HandlerUtils.post(this.pollRunnable);
    }

    public void stopPoll() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(9099, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this);
            return;
        }
        // Clearing the flag first stops a run that is already executing from rescheduling through
        // postNextPoll.
        this.polling = false;
        HandlerUtils.removeCallbacks(this.pollRunnable);
        cancelLastRequest();
        CommentPusher commentPusher = this.scheduler;
        if (commentPusher != null) {
            commentPusher.stopPushing();
        }
        // The queue is the shared instance, so clearing it empties it for every user, and the next
        // startPoll begins again with an initial request.
        LiveCommentQueue.getInstance().clear();
        LogTools.logInfo2(TAG, "stopPoll");
    }
}
