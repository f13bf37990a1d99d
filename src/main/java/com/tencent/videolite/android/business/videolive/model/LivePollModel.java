/*
 * Polls the server repeatedly for one live id and reports each reply to the listener on the
 * handler thread. startPoll sets the polling flag and posts pollRunnable, which sends a request.
 * The callback drops stale replies, adopts the reply's interval, schedules the next run and
 * notifies. The flag, lastRequestId and pollTimeOut are shared by these steps. stopPoll clears the
 * flag and cancels both the queued run and the in-flight request.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class LivePollModel {

    public static final String TAG = "LivePollModel";

    public interface ResponseListener {
        void onResult(int errCode, LivePollResponse result);
    }

    public String liveId;
    public ResponseListener listener;

    /**
     * Id of the only request whose reply is accepted; 0 means none is outstanding.
     */
    public int lastRequestId = 0;
    public boolean polling = false;
    /**
     * Seconds between polls, taken from the last reply where both error codes were 0.
     */
    public int pollTimeOut = 10;
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is checked here because a run may already be queued when stopPoll clears
            // it.
            if (polling) {
                sendRequest();
            }
        }
    };

    public LivePollModel(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public BaseRequest.RequestCallback responseCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
            // A reply to a request that was since cancelled or replaced is ignored, so only the
            // newest request drives scheduling.
            if (requestData.getRequestId() != lastRequestId) {
                LogTools.logInfo2(TAG, "onSuccess return request id not equal");
                return;
            }
            LivePollResponse result = (LivePollResponse) responseData.getResult();
            LogTools.logInfo2(TAG, "onSuccess errCode:" + result.errCode + " liveStatus:" + result.liveStatus + " liveStartTime:" + result.liveStartTime + " serverTime:" + result.serverTime +
                    " watchNum:" + result.watchNum + " likeNum:" + (result.likeItem == null ? "" : result.likeItem.likeNum));
            // This overrides the server's interval: with liveStatus 1 and server time at or past
            // the start time, the next poll comes after 5 s.
            if (1 == result.liveStatus && result.serverTime >= result.liveStartTime) {
                result.pollTimeOut = 5;
            }
            handleResponse(result.errCode, result);
        }

        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
            if (requestData.getRequestId() != lastRequestId) {
                LogTools.logDebug2(TAG, "onFailure return request id not equal");
                return;
            }
            LogTools.logInfo2(TAG, "onFailure errCode:" + requestType);
            // A failure with this code returns without scheduling, so polling halts until
            // startPoll is called again.
            if (requestType == -801) {
                return;
            }
            handleResponse(requestType, null);
        }
    };

    private void cancelRequest() {
        if (lastRequestId != 0) {
            HttpEngine.cancel(lastRequestId);
        }
        lastRequestId = 0;
    }

    private void sendRequest() {
        // Cancelling first keeps at most one request outstanding, so lastRequestId matches it.
        cancelRequest();

        LivePollRequest request = new LivePollRequest(liveId);
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(responseCallback).getRequestType();
        LogTools.logDebug2(TAG, "sendRequest lastRequestId:" + lastRequestId);
    }

    private void notifyListener(final int errCode, final LivePollResponse result) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onResult(errCode, result);
                }
            }
        });
    }

    private void handleResponse(int errCode, LivePollResponse result) {
        // The reply is read only when the transport code is 0. Otherwise the previous interval is
        // reused, so a failure after a 5 s interval retries in 5 s.
        if (0 == errCode && 0 == result.errCode) {
            pollTimeOut = result.pollTimeOut;
        }
        scheduleNextPoll(pollTimeOut);
        notifyListener(errCode, result);
    }

    private void scheduleNextPoll(int delayTime) {
        LogTools.logDebug2(TAG, "postNextPollRunnable delayTime:" + delayTime);
        // A zero interval falls back to 10. The value is in seconds, so 10 becomes a 10000 ms
        // delay.
        if (delayTime == 0) {
            delayTime = 10;
        }
        if (polling) {
            HandlerUtils.postDelayed(pollRunnable, delayTime * 1000);
        }
    }

    public void startPoll() {
        LogTools.logInfo2(TAG, "startPoll");
        polling = true;
        // Clearing queued runs and the pending request first makes a repeated startPoll restart
        // one immediate poll instead of stacking loops.
        cancelRequest();
        HandlerUtils.removeCallbacks(pollRunnable);
        HandlerUtils.post(pollRunnable);
    }

    public void stopPoll() {
        LogTools.logInfo2(TAG, "stopPoll");
        polling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        cancelRequest();
    }

}
