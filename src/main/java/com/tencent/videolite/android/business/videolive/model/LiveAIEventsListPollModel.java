/*
 * Polling loop for one game's AI events. start sets polling, cancels any request in flight and
 * posts pollRunnable, which sends one request. The callback accepts only the latest request's
 * response. handleResponse then keeps the newest event id and the server interval, schedules the
 * next run while polling, and posts the result to the listener. stop clears polling, removes the
 * pending run and cancels the request, which ends the loop at whichever step it is in.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.GetAIEventsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetAIEventsResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * Polls the AI events of one game. The first request asks for the whole list; later ones send the
 * last event id so only newer events come back. The next poll waits the interval the server gave.
 */
public class LiveAIEventsListPollModel {

    public static final String TAG = "LiveAIEventsListPollModel";
    /**
     * In seconds. Used until a successful response gives a positive interval.
     */
    public static final int DEFAULT_INTERVAL = 10;

    public interface OnPollListener {
        void onResult(int errCode, GetAIEventsResponse result);
    }

    public String pid;
    public String gameId;
    public int eventType;
    /**
     * Empty or null means the next request asks for the whole list.
     */
    public String lastEventID;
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
            // Checked again when the run starts, so a run that begins after stop sends nothing.
            if (polling) {
                sendRequest();
            }
        }
    };

    public LiveAIEventsListPollModel(String pid, String gameId, int eventType) {
        this.pid = pid;
        this.gameId = gameId;
        this.eventType = eventType;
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
            GetAIEventsResponse result = (GetAIEventsResponse) responseData.getResult();
            LogTools.logInfo2(TAG, "onSuccess errCode:" + result.errCode + " lastEventID:" + result.lastEventID + " interval:" + result.interval);
            handleResponse(result.errCode, result);
        }

        @Override
        public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
            if (requestData.getRequestId() != lastRequestId) {
                return;
            }
            LogTools.logInfo2(TAG, "onFailure errCode:" + requestType);
            // A -801 failure neither schedules the next poll nor notifies the listener, so polling
            // pauses until start or refresh runs again.
            if (requestType == -801) {
                return;
            }
            // The failure code stands in for errCode with a null result, so interval and
            // lastEventID stay as they were and the next poll runs at the old pace.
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
        cancelRequest();
        // Example: with lastEventID null, the request has init true and an empty id. After a
        // response carrying "e5", it has init false and "e5".
        boolean initRequest = TextUtils.isEmpty(lastEventID);
        GetAIEventsRequest request = new GetAIEventsRequest(gameId, eventType, initRequest, initRequest ? "" : lastEventID, pid);
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(responseCallback).getRequestType();
    }

    private void handleResponse(final int errCode, final GetAIEventsResponse result) {
        if (errCode == 0 && result != null) {
            // An empty id in the response keeps the old cursor, so the next poll does not fall
            // back to the whole list.
            if (!TextUtils.isEmpty(result.lastEventID)) {
                lastEventID = result.lastEventID;
            }
            // Example: interval 5 waits 5000 ms; 0 or a negative value waits the default 10000 ms.
            interval = result.interval > 0 ? result.interval : DEFAULT_INTERVAL;
        }
        if (polling) {
            // Multiplying by 1000L does the math in long.
            HandlerUtils.postDelayed(pollRunnable, interval * 1000L);
        }
        // The listener field is read when the post runs, so a listener cleared before then gets
        // nothing.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(errCode, result);
                }
            }
        });
    }

    public void start() {
        polling = true;
        cancelRequest();
        // Removes any pending run first, so calling start twice does not run two loops side by
        // side.
        HandlerUtils.removeCallbacks(pollRunnable);
        HandlerUtils.post(pollRunnable);
    }

    /**
     * Asks at once for events newer than the last one received, and keeps polling afterwards.
     */
    public void refresh() {
        start();
    }

    public void stop() {
        polling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        cancelRequest();
    }
}
