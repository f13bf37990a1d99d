/*
 * Polling loop for the game list of one live room camera. start sets polling, cancels any request
 * in flight and posts pollRunnable, which sends one request. The callback accepts only the latest
 * request's response. handleResponse takes a positive server interval on success, schedules the
 * next run while polling, and posts the result to the listener. stop clears polling, removes the
 * pending run and cancels the request, which ends the loop.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveRoomGameListResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * Polls the game list of a live room camera. The next poll waits the interval the server gave.
 */
public class LiveRoomGameListPollModel {

    public static final String TAG = "LiveRoomGameListPollModel";
    /**
     * In seconds. Used until a successful response gives a positive interval.
     */
    public static final int DEFAULT_INTERVAL = 10;

    public interface OnPollListener {
        void onResult(int retCode, LiveRoomGameListResponse response);
    }

    public String pid;
    public String cameraId;
    public OnPollListener listener;

    /**
     * 0 means no request is in flight.
     */
    public int lastRequestId = 0;
    public boolean polling = false;
    public int interval = DEFAULT_INTERVAL;
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the run starts, so a run after stop sends nothing.
            if (polling) {
                sendRequest();
            }
        }
    };

    public LiveRoomGameListPollModel(String pid, String cameraId) {
        this.pid = pid;
        this.cameraId = cameraId;
    }

    public void setListener(OnPollListener listener) {
        this.listener = listener;
    }

    public BaseRequest.RequestCallback responseCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
            // A response to a request that was cancelled or replaced by sendRequest is ignored, so
            // it cannot start a second loop.
            if (requestData.getRequestId() != lastRequestId) {
                return;
            }
            LiveRoomGameListResponse result = (LiveRoomGameListResponse) responseData.getResult();
            LogTools.logInfo2(TAG, "onSuccess errCode:" + result.errCode + " interval:" + result.interval);
            handleResponse(result.errCode, result);
        }

        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
            if (requestData.getRequestId() != lastRequestId) {
                return;
            }
            LogTools.logInfo2(TAG, "onFailure errCode:" + requestType);
            // A -801 failure neither schedules nor notifies, so polling pauses until start runs
            // again.
            if (requestType == -801) {
                return;
            }
            // Other failures pass their code and a null result. The interval is left as it was.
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
        // Cancelling first keeps at most one request in flight.
        cancelRequest();
        LiveRoomGameListRequest request = new LiveRoomGameListRequest(pid, cameraId);
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(responseCallback).getRequestType();
    }

    private void handleResponse(final int errCode, final LiveRoomGameListResponse result) {
        if (errCode == 0 && result != null) {
            // Example: a server interval of 15 waits 15000 ms; 0 or a negative value resets the
            // wait to the default 10 s.
            interval = result.interval > 0 ? result.interval : DEFAULT_INTERVAL;
        }
        if (polling) {
            // Multiplying by 1000L does the math in long.
            HandlerUtils.postDelayed(pollRunnable, interval * 1000L);
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so a listener cleared before then gets
                // nothing.
                if (listener != null) {
                    listener.onResult(errCode, result);
                }
            }
        });
    }

    public void start() {
        polling = true;
        cancelRequest();
        // Removing the pending run keeps a repeated start from running two loops.
        HandlerUtils.removeCallbacks(pollRunnable);
        HandlerUtils.post(pollRunnable);
    }

    public void stop() {
        polling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        // After polling is cleared, a late callback cannot reschedule, and cancelling resets
        // lastRequestId so it is also ignored.
        cancelRequest();
    }
}
