/*
 * Polls a live status endpoint again and again for one liveId and passes each result to a
 * listener. startPoll sets isPolling and posts pollRunnable, which sends a request. The shared
 * requestCallback drops replies whose request id no longer matches lastRequestId. For the rest,
 * handleResponse updates the interval, queues the next run and notifies the listener. Scheduling
 * and delivery both go through HandlerUtils. stopPoll clears isPolling and the request id, so a
 * queued run sends nothing and postNextPoll schedules nothing.
 */
package com.tencent.videolite.android.business.dranozo.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * 轮询 直播长轮询数据
 */
public class BookPollModel {

    public static final String TAG = "BookPollModel";

    /**
     * Id of the request in flight, or 0 when there is none. Both callbacks compare against it, and
     * cancelRequest uses it to cancel the pending request.
     */
    public int                 lastRequestId;
    /**
     * Read by pollRunnable and postNextPoll; once false, no further request is sent or scheduled.
     */
    public boolean             isPolling;
    /**
     * Starts at 10. It is replaced by the server's pollTimeOut after each reply where both error
     * codes are 0, and kept after any failure.
     */
    public int                 pollIntervalSeconds;        //轮询周期时长
    public Runnable            pollRunnable;               //轮询任务
    public BaseRequest.RequestCallback requestCallback;    //轮询请求回调
    public String              liveId;                     //轮询请求参数
    public LivePollModel.ResponseListener listener;             //数据回调

    public interface PollListener {
        void onResult(int errCode, LivePollResponse response);
    }

    public BookPollModel(String liveId) {
        this.lastRequestId = 0;
        this.isPolling = false;
        this.pollIntervalSeconds = 10;
        this.pollRunnable = new Runnable() {
            @Override
            public void run() {
                // A run queued before stopPoll may still fire; this check keeps it from sending a
                // request.
                if (isPolling) {
                    sendRequest();
                }
            }
        };
        this.requestCallback = new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int errCode, RequestData requestData, ResponseData responseData) {
                // sendRequest and stopPoll reset lastRequestId, so a reply to an earlier request
                // is discarded instead of starting a second poll chain.
                if (requestData.getRequestId() != lastRequestId) {
                    LogTools.logInfo2(TAG, "onSuccess return request id not equal");
                    return;
                }
                LivePollResponse response = (LivePollResponse) responseData.getResult();
                LogTools.logInfo2(TAG, "onSuccess errCode:" + response.errCode +
                        " liveStatus:" + response.liveStatus + " liveStartTime:" + response.liveStartTime +
                        " serverTime:" + response.serverTime + " watchNum:" + response.watchNum  + " likeNum:" + ((response.likeItem == null) ? "" : response.likeItem.likeNum));
                //已到开播时间时缩短轮询间隔
                if (response.serverTime >= response.liveStartTime && response.liveStatus == 1) {
                    // Once serverTime reaches liveStartTime while liveStatus is 1, the next poll
                    // uses 5 seconds whatever the server sent. For example, serverTime 1000 and
                    // liveStartTime 990 give a 5 second interval.
                    response.pollTimeOut = 5;
                }
                handleResponse(response.errCode, response);
            }

            @Override
            public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                if (requestData.getRequestId() != lastRequestId) {
                    LogTools.logVerbose2(TAG, "onFailure return request id not equal");
                    return;
                }
                LogTools.logInfo2(TAG, "onFailure errCode:" + errorCode);
                // A failure with code -801 ends here: no next poll is queued and the listener is
                // not told. Any other failure reschedules with the current interval and passes a
                // null response.
                if (errorCode != -801) {
                    handleResponse(errorCode, null);
                }
            }
        };
        this.liveId = liveId;
    }

    public void setListener(LivePollModel.ResponseListener listener) {
        this.listener = listener;
    }

    public void startPoll() {
        LogTools.logInfo2(TAG, "startPoll");
        // The flag is set first so the posted run actually sends. Any earlier request and queued
        // run are removed before posting, so only one chain runs.
        isPolling = true;
        cancelRequest();
        HandlerUtils.removeCallbacks(pollRunnable);
        HandlerUtils.post(pollRunnable);
    }

    public void stopPoll() {
        LogTools.logInfo2(TAG, "stopPoll");
        isPolling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        cancelRequest();
    }

    public void release() {
    }

    private void handleResponse(int errCode, LivePollResponse response) {
        // errCode is tested first, so the null response passed on failure is never dereferenced. A
        // server-side error code keeps the previous interval.
        if (errCode == 0 && response.errCode == 0) {
            pollIntervalSeconds = response.pollTimeOut;
        }
        // The next poll is queued before the listener is notified.
        postNextPoll(pollIntervalSeconds);
        notifyListener(errCode, response);
    }

    private void postNextPoll(int delayTime) {
        LogTools.logVerbose2(TAG, "postNextPollRunnable delayTime:" + delayTime);
        // A pollTimeOut of 0 falls back to 10 seconds. The delay is in seconds, so 10 becomes
        // 10000 ms.
        if (delayTime == 0) {
            delayTime = 10;
        }
        if (isPolling) {
            HandlerUtils.postDelayed(pollRunnable, delayTime * 1000);
        }
    }

    private void cancelRequest() {
        // 0 means no request is in flight, so nothing is cancelled then.
        if (lastRequestId != 0) {
            HttpEngine.cancel(lastRequestId);
        }
        lastRequestId = 0;
    }

    private void sendRequest() {
        cancelRequest();
        LivePollRequest request = new LivePollRequest(liveId);
        // The value from getRequestType() is stored as the id that the callbacks compare with
        // requestData.getRequestId().
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request).setStatePending().setCallback(requestCallback).getRequestType();
        LogTools.logVerbose2(TAG, "sendRequest lastRequestId:" + lastRequestId);
    }

    private void notifyListener(final int errCode, final LivePollResponse response) {
        // Posted rather than called directly. listener is read only when the Runnable runs, so a
        // listener set or cleared in between is respected.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(errCode, response);

                }
            }
        });
    }

}
