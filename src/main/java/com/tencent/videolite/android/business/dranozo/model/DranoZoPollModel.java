/*
 * Runs a repeating live-status poll: startPoll posts pollRunnable, which sends one request
 * carrying the current pollDataKey. When a callback arrives for that request, handleResponse picks
 * the next interval, schedules pollRunnable again and posts the result to the listener. The
 * polling flag gates both sending and rescheduling, so stopPoll ends the loop. lastRequestId ties
 * the single in-flight request to its callbacks, and each new send cancels the previous request.
 * pollDataKey is read at every send, so a new key takes effect from the next request.
 */
package com.tencent.videolite.android.business.dranozo.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLivePollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLivePollResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * 直播状态轮询
 */
public class DranoZoPollModel {
    public static final String TAG = "DranoZoPollModel";

    public String pollDataKey;
    /**
     * Id of the single in-flight request; 0 means none, which cancelLastRequest uses to skip the
     * cancel call.
     */
    public int lastRequestId;
    /**
     * Checked both before sending and before rescheduling, so clearing it stops the loop even if a
     * run is already queued.
     */
    public boolean polling;
    /**
     * Seconds until the next poll; starts at 10 and changes only when a response arrives with both
     * error codes 0, so failures keep the previous interval.
     */
    public int pollIntervalSec;
    public PollListener listener;

    public interface PollListener {
        void onResponse(int errCode, SuperLivePollResponse response);
    }


    public DranoZoPollModel() {
        lastRequestId = 0;
        polling = false;
        pollIntervalSec = 10;
    }

    public String getPollDataKey() {
        return pollDataKey;
    }

    public void setListener(PollListener listener) {
        this.listener = listener;
    }

    public void setPollDataKey(String pollDataKey) {
        LogTools.logInfo2(TAG, "setPollDataKey pollDataKey = " + pollDataKey);
        this.pollDataKey = pollDataKey;
    }

    /**
     * 启动轮询
     */
    public void startPoll() {
        LogTools.logInfo2(TAG, "startPoll");
        polling = true;
        // 移除队列中未执行的
        cancelLastRequest();
        // Cancelling and removing first means a repeated startPoll restarts the loop rather than
        // running two loops side by side.
        HandlerUtils.removeCallbacks(pollRunnable);

        HandlerUtils.post(pollRunnable);
    }

    /**
     * 停止轮询
     */
    public void stopPoll() {
        LogTools.logInfo2(TAG, "stopPoll");
        polling = false;
        HandlerUtils.removeCallbacks(pollRunnable);
        // 取消未完成的请求
        cancelLastRequest();
    }

    public Runnable pollRunnable = new Runnable() {

        @Override
        public void run() {
            if (polling) {
                sendRequest();
            }
        }
    };

    private void cancelLastRequest() {
        if (lastRequestId != 0) {
            HttpEngine.cancel(lastRequestId);
        }
        // Reset even when nothing was cancelled, so any late callback no longer matches.
        lastRequestId = 0;
    }

    private void sendRequest() {
        cancelLastRequest();
        final SuperLivePollRequest request = new SuperLivePollRequest();
        request.pollDataKey = pollDataKey;

        // The value returned by this builder chain is stored as the id that both callbacks compare
        // with requestData.getRequestId(), so results of cancelled or superseded requests are
        // dropped.
        lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        int requestId = requestData.getRequestId();
                        if (requestId != lastRequestId) {
                            LogTools.logVerbose2(TAG, "onFailure return request id not equal");
                            return;
                        }
                        LogTools.logInfo2(TAG, "onFailure errCode:" + i);
                        // Code -801 returns without calling handleResponse, so no next poll is
                        // scheduled and the listener is not told; the loop stays idle until
                        // startPoll runs again.
                        if (i == -801) {
                            return;
                        }
                        handleResponse(i, null);
                    }

                    @Override
                    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                        int requestId = requestData.getRequestId();
                        if (requestId != lastRequestId) {
                            LogTools.logInfo2(TAG, "onSuccess return request id not equal");
                            return;
                        }
                        SuperLivePollResponse response = (SuperLivePollResponse) responseData.getResult();

                        LogTools.logInfo2(TAG, "onSuccess errCode:" + response.errCode + " liveStatus:" + response.liveStatus + " liveStartTime:" + response.liveStartTime + " serverTime:" + response.serverTime + "," + request.pollDataKey+","+pollDataKey+","+DranoZoPollModel.this.hashCode());

                        // 已到开播时间且处于直播状态时，轮询间隔改为5秒
                        if (response.serverTime >= response.liveStartTime && response.liveStatus == 1) {
                            // Example: serverTime 1000, liveStartTime 900 and liveStatus 1 set
                            // pollTimeOut to 5, so with errCode 0 the next poll comes after 5 s.
                            response.pollTimeOut = 5;
                        }
                        handleResponse(response.errCode, response);

                    }
                }).getRequestType();
        LogTools.logVerbose2(TAG, "sendRequest lastRequestId:" + lastRequestId);
    }

    private void scheduleNextPoll(int delayTime) {
        LogTools.logVerbose2(TAG, "postNextPollRunnable delayTime:" + delayTime);
        // A zero interval falls back to 10 seconds; the value is in seconds, so 5 becomes a 5000
        // ms delay.
        if (delayTime == 0) {
            delayTime = 10;
        }
        if (polling) {
            HandlerUtils.postDelayed(pollRunnable, delayTime * 1000);
        }
    }

    private void handleResponse(int errCode, SuperLivePollResponse response) {
        // errCode is tested first so the && short-circuits and the null response passed from
        // onFailure is not read when errCode is nonzero.
        if (errCode == 0 && response.errCode == 0) {
            //只有状态是正确的情况下才更新轮询时间
            this.pollIntervalSec = response.pollTimeOut;
        }
        // Scheduling happens on every handled result, success or not, so a failed request retries
        // after the last good interval.
        scheduleNextPoll(this.pollIntervalSec);
        notifyListener(errCode, response);
    }

    private void notifyListener(int errCode, final SuperLivePollResponse response) {
        // The listener field is read when the posted runnable runs, so the listener in place at
        // that moment receives the result.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResponse(errCode, response);
                }
            }
        });
    }
}
