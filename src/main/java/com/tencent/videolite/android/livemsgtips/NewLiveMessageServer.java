/*
 * Polls a server for the live messages of one pid, as LiveMessageServer does, but sends its first
 * request from onCreate and reschedules from pollRunnable rather than from sendRequest. onPause
 * re-enables polling, cancels any pending request and posts pollRunnable, which sends a request
 * and reposts itself every pollInterval seconds once initRequest is cleared. onDestroy stops the
 * reposting; onResume does the same and also cancels the request and drops the stored queues. A
 * response is applied only when its id equals lastRequestId, and a successful one sets the polling
 * flag, interval and lastMsgId and stores the batch through addMessages.
 */
package com.tencent.videolite.android.livemsgtips;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsg;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;

import java.util.List;

import app.lifecycle2.Lifecycle2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class NewLiveMessageServer implements Lifecycle2 {
    public static final String TAG = "LiveMessageServer";
    public static final int DEFAULT_POLL_INTERVAL = 10;
    public static final int NO_REQUEST_ID = 0;
    public String pid;
    public int lastRequestId;
    public boolean initRequest;
    public boolean pollEnabled;
    public int pollInterval;
    public String lastMsgId;
    public LiveMessageDataCenter dataCenter;

    public SuccessListener successListener;

    public interface SuccessListener {
        void onSuccess();
    }

    public NewLiveMessageServer(String pid) {
        this.pid = pid;
        dataCenter = new LiveMessageDataCenter();
        this.initRequest = true;
        this.pollEnabled = true;
        this.pollInterval = DEFAULT_POLL_INTERVAL;
    }

    @Override
    public void onCreate() {
        // The first request goes out with initRequest true and schedules nothing; its success
        // starts the poll cycle in applyResponse.
        sendRequest();
    }

    @Override
    public void onResume() {
        cancelPendingRequest();
        // The pending request is cancelled first, then onDestroy clears pollEnabled and removes
        // queued pollRunnable runs.
        onDestroy();
        dataCenter.clearAll();

        LogTools.logInfo2(TAG, "stop service");
    }

    @Override
    public void onPause() {
        LogTools.logInfo2(TAG, "start service");
        // Re-enabling here lets schedulePoll repost once initRequest is false; a later closeMsg
        // response can still switch it off.
        pollEnabled = true;
        cancelPendingRequest();
        HandlerUtils.removeCallbacks(pollRunnable);
        HandlerUtils.post(pollRunnable);
    }

    @Override
    public void onDestroy() {
        pollEnabled = false;
        HandlerUtils.removeCallbacks(pollRunnable);
    }

    /**
     * Only the clearable types' queues are emptied before the batch is appended; a null list
     * changes nothing.
     */
    public void addMessages(List<LiveMsg> liveMsgs) {
        dataCenter.replaceMessages(liveMsgs);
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
            // While initRequest is still true this posts nothing, and the first success schedules
            // instead; afterwards each run posts the next one.
            schedulePoll();
            LogTools.logDebug2(TAG, "sendRequest lastRequestId:" + lastRequestId);
        }
    };

    public BaseRequest.RequestCallback requestCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
            dispatchSuccess(requestData, responseData);
        }

        @Override
        public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
            super.onFailure(statusCode, requestData, responseData, error);
        }
    };

    private void cancelPendingRequest() {
        if (lastRequestId == NO_REQUEST_ID) {
            return;
        }
        HttpEngine.cancel(lastRequestId);
        // Resetting to NO_REQUEST_ID makes dispatchSuccess drop any late response for the
        // cancelled request.
        lastRequestId = NO_REQUEST_ID;
    }

    private LiveMsgReadRequest buildRequest() {
        LiveMsgReadRequest request = new LiveMsgReadRequest();
        request.pid = this.pid;
        request.initRequest = this.initRequest;
        // A null or empty lastMsgId keeps the request object's default instead of an empty id.
        request.lastMsgId = TextUtils.isEmpty(lastMsgId) ? request.lastMsgId : lastMsgId;
        return request;
    }

    private void dispatchSuccess(RequestData requestData, ResponseData responseData) {
        // Ignore responses of requests that have been superseded or cancelled
        if (requestData.getRequestId() != lastRequestId) {
            // Responses for cancelled or superseded requests are dropped without logging.
            return;
        }
        // A result that is not a LiveMsgReadResponse is ignored silently.
        if (responseData != null && responseData.getResult() instanceof LiveMsgReadResponse) {
            applyResponse((LiveMsgReadResponse) responseData.getResult());
        }
    }

    /**
     * Being public, this can be called directly with a response, which then skips the request id
     * check in dispatchSuccess.
     */
    public void applyResponse(LiveMsgReadResponse response) {
        if (response == null) {
            return;
        }
        if (response.errCode != 0) {
            LogTools.logInfo2(TAG, "errCode:" + response.errCode + "\terrorMsg:" + response.errMsg);
        } else {
            // closeMsg true turns polling off: the batch is not stored and no poll is posted,
            // though the listener still runs.
            pollEnabled = !response.closeMsg;
            pollInterval = response.pollTime;
            lastMsgId = response.lastMsgId;

            if (pollEnabled) {
                addMessages(response.msgList);
            }

            if (successListener != null) {
                successListener.onSuccess();
            }

            // Only the first success schedules here; after that pollRunnable reposts itself on
            // each run.
            if (initRequest) {
                this.initRequest = false;
                schedulePoll();
            }
        }
    }

    private void sendRequest() {
        cancelPendingRequest();
        // The value returned by getRequestType() becomes the id that dispatchSuccess compares; no
        // poll is scheduled here.
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(buildRequest())
                .setStatePending()
                .setCallback(requestCallback)
                .getRequestType();
    }

    private void schedulePoll() {
        if (!initRequest && pollEnabled) {
            // pollInterval is in seconds: the default 10 becomes 10000 ms, and a pollTime of 0
            // posts with no delay.
            HandlerUtils.postDelayed(pollRunnable, pollInterval * 1000L);
        }
    }
}
