/*
 * Polls a server for the live messages of one pid and stores each accepted batch in its own
 * LiveMessageDataCenter. onPause cancels any pending request and posts pollRunnable, which sends a
 * request and, once the first success has cleared initRequest, reposts itself after pollInterval
 * seconds. onResume stops that cycle, cancels the request and drops the stored queues. Only the
 * response whose id matches lastRequestId is applied; it updates the poll flag, interval and
 * lastMsgId used by the next request, then notifies the listener.
 */
package com.tencent.videolite.android.livemsgtips;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;

import app.lifecycle2.Lifecycle2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class LiveMessageServer implements Lifecycle2 {
    public static final String TAG = "LiveMessageServer";
    public static final int DEFAULT_POLL_INTERVAL = 10;
    public static final int NO_REQUEST_ID = 0;
    public String pid;
    /**
     * Id of the request in flight, or NO_REQUEST_ID when there is none; dispatchSuccess accepts
     * only the response carrying this id.
     */
    public int lastRequestId;
    /**
     * True until the first successful response; while true, the request is sent as an initial one
     * and schedulePoll posts nothing.
     */
    public boolean initRequest;
    public boolean pollEnabled;
    public int pollInterval;
    public String lastMsgId;
    public LiveMessageDataCenter dataCenter;

    public SuccessListener successListener;

    public interface SuccessListener {
        void onSuccess();
    }

    public LiveMessageServer(String pid) {
        this.pid = pid;
        dataCenter = new LiveMessageDataCenter();
        this.initRequest = true;
        this.pollEnabled = true;
        this.pollInterval = DEFAULT_POLL_INTERVAL;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Ignore
    }

    @Override
    public void onResume() {
        // onPause does not reset this flag, so it stays false until a successful response sets it
        // again; until then schedulePoll posts nothing.
        pollEnabled = false;

        HandlerUtils.removeCallbacks(pollRunnable);
        cancelPendingRequest();
        dataCenter.clearAll();

        LogTools.logInfo2(TAG, "stop service");
    }

    @Override
    public void onPause() {
        LogTools.logInfo2(TAG, "start service");
        cancelPendingRequest();
        HandlerUtils.removeCallbacks(pollRunnable);
        // Removing queued runs first means repeated onPause calls leave one queued poll rather
        // than several.
        HandlerUtils.post(pollRunnable);
    }

    public LiveMessageDataCenter getDataCenter() {
        return dataCenter;
    }

    public String getPid() {
        return pid;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest();
        }
    };

    public BaseRequest.RequestCallback requestCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
            dispatchSuccess(requestData, responseData);
        }

        @Override
        public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
            // A failure changes no state here; a poll already posted by sendRequest still runs at
            // its time.
            super.onFailure(statusCode, requestData, responseData, error);
        }
    };

    private void cancelPendingRequest() {
        if (lastRequestId == NO_REQUEST_ID) {
            return;
        }
        HttpEngine.cancel(lastRequestId);
        // Resetting to NO_REQUEST_ID makes dispatchSuccess drop any response that still arrives
        // for the cancelled request.
        lastRequestId = NO_REQUEST_ID;
    }

    private LiveMsgReadRequest buildRequest() {
        LiveMsgReadRequest request = new LiveMsgReadRequest();
        request.pid = this.pid;
        request.initRequest = this.initRequest;
        // A null or empty lastMsgId leaves the request object's own default in place instead of
        // sending an empty id.
        request.lastMsgId = TextUtils.isEmpty(lastMsgId) ? request.lastMsgId : lastMsgId;
        return request;
    }

    private void dispatchSuccess(RequestData requestData, ResponseData responseData) {
        // Ignore responses of requests that have been superseded or cancelled
        if (requestData.getRequestId() != lastRequestId) {
            LogTools.logInfo2(TAG, "onSuccess return request id not equal");
            return;
        }
        if (responseData != null && responseData.getResult() instanceof LiveMsgReadResponse) {
            applyResponse((LiveMsgReadResponse) responseData.getResult());
        } else {
            LogTools.logInfo2(TAG, "onSuccess response is wrong");
        }
    }

    private void applyResponse(LiveMsgReadResponse response) {
        if (response == null) {
            return;
        }
        // A non-zero errCode is only logged: flags, interval, lastMsgId and stored messages stay
        // as they were.
        if (response.errCode != 0) {
            LogTools.logInfo2(TAG, "errCode:" + response.errCode + "\terrorMsg:" + response.errMsg);
        } else {
            // closeMsg true turns polling off: the batch is not stored and schedulePoll posts
            // nothing, though the listener is still called.
            pollEnabled = !response.closeMsg;
            pollInterval = response.pollTime;
            lastMsgId = response.lastMsgId;

            if (pollEnabled) {
                dataCenter.replaceMessages(response.msgList);
            }

            if (successListener != null) {
                successListener.onSuccess();
            }

            // Only the first success schedules here; later polls are reposted by sendRequest each
            // time it sends.
            if (initRequest) {
                this.initRequest = false;
                schedulePoll();
            }
        }
    }

    private void sendRequest() {
        cancelPendingRequest();
        // The value returned by getRequestType() becomes the id that dispatchSuccess later
        // compares against.
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(buildRequest())
                .setStatePending()
                .setCallback(requestCallback)
                .getRequestType();

        // Scheduling right after sending means the interval runs from send time, not from the
        // response.
        schedulePoll();

        LogTools.logDebug2(TAG, "sendRequest lastRequestId:" + lastRequestId);
    }

    private void schedulePoll() {
        if (!initRequest && pollEnabled) {
            // pollInterval is in seconds: the default 10 gives a 10000 ms delay, and a pollTime of
            // 0 reposts with no delay.
            HandlerUtils.postDelayed(pollRunnable, pollInterval * 1000L);
        }
    }
}
