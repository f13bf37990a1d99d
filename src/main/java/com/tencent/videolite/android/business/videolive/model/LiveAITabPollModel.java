/*
 * Polling loop for one game's AI event categories. start sets polling, cancels any request in
 * flight and posts pollRunnable, which sends one request. Only the latest request's response
 * reaches handleResponse. That method schedules the next run pollTime seconds later while polling
 * and posts the result to the listener. The wait comes only from updatePollTime, never from the
 * response. stop clears polling, removes the pending run and cancels the request.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetEventCategoriesRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetEventCategoriesResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * Polls the AI event categories (the nav tabs) of one game. The interval is set by the caller
 * through updatePollTime.
 */
public class LiveAITabPollModel {

    public static final String TAG = "LiveAITabPollModel";
    /**
     * In seconds. Used until updatePollTime gives a positive value.
     */
    public static final int DEFAULT_POLL_TIME = 10;

    public interface OnPollListener {
        void onResult(int retCode, GetEventCategoriesResponse response);
    }

    public String pid;
    public String epgId;
    public OnPollListener listener;

    /**
     * 0 means no request is in flight.
     */
    public int lastRequestId = 0;
    public boolean polling = false;
    public int pollTime = DEFAULT_POLL_TIME;
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the run starts, so a run after stop sends nothing.
            if (polling) {
                sendRequest();
            }
        }
    };

    public LiveAITabPollModel(String pid, String epgId) {
        this.pid = pid;
        this.epgId = epgId;
    }

    public void setListener(OnPollListener listener) {
        this.listener = listener;
    }

    /**
     * A null or non-positive time keeps the current interval.
     */
    public void updatePollTime(Integer pollTime) {
        // Example: null or 0 keeps 10 s; 30 makes the next scheduled wait 30000 ms. A delay that
        // is already posted keeps its old length.
        if (pollTime != null && pollTime > 0) {
            this.pollTime = pollTime;
        }
    }

    public BaseRequest.RequestCallback responseCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
            // A response to a cancelled or replaced request is dropped, so it cannot schedule
            // another run.
            if (requestData.getRequestId() != lastRequestId) {
                return;
            }
            GetEventCategoriesResponse result = (GetEventCategoriesResponse) responseData.getResult();
            LogTools.logInfo2(TAG, "onSuccess errCode:" + result.errCode);
            handleResponse(result.errCode, result);
        }

        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
            if (requestData.getRequestId() != lastRequestId) {
                return;
            }
            LogTools.logInfo2(TAG, "onFailure errCode:" + requestType);
            // A -801 failure returns without scheduling or notifying, so the loop pauses until
            // start is called again.
            if (requestType == -801) {
                return;
            }
            // Other failures pass their code as errCode with a null result. Polling goes on at the
            // same pollTime.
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
        // The request holds only epgId and pid, so every poll sends the same request.
        GetEventCategoriesRequest request = new GetEventCategoriesRequest(epgId, pid);
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(responseCallback).getRequestType();
    }

    private void handleResponse(final int errCode, final GetEventCategoriesResponse result) {
        if (polling) {
            // The long multiply gives milliseconds, for example 10 s gives 10000 ms.
            HandlerUtils.postDelayed(pollRunnable, pollTime * 1000L);
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener is read when the post runs, so clearing it first drops the
                    // result.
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
        // Cancelling after clearing polling means a late callback is both ignored and unable to
        // reschedule.
        cancelRequest();
    }
}
