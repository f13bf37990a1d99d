/*
 * Loads the live room detail over HTTP and reports the outcome to a LoadCallback. loadData cancels
 * any earlier request by its id, records a start time in reportParams, and enqueues a
 * JceHttpPostTask whose responses reach requestCallback. That callback turns each response into a
 * code, and handleResult posts either success or failure to the callback. Only the first request
 * built is flagged as a first load. A null callback drops results silently, so setCallback must
 * run before a result arrives.
 */
package com.tencent.videolite.android.business.videolive.model;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

import java.util.HashMap;
import java.util.Map;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest.RequestCallback;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class LiveDetailModel {

    public static final String TAG = "LiveDetailModel";

    /**
     * Success requires an errCode equal to this value together with a non-null response; every
     * other combination goes to onError.
     */
    public static final int SUCCESS_CODE = 0;

    public static final int FAILURE_CODE = 1;

    public String videoId;
    public int requestType;
    public String pageSource;
    public Map<String, String> reportParams;
    public Map<String, String> extraParams;
    public int scene;

    /**
     * Holds the id returned by the HTTP engine for the pending request; zero means nothing has
     * been sent yet, so loadData skips the cancel.
     */
    public int requestId;
    public boolean firstLoad; //是否是首次加载

    public Handler mainHandler;

    public interface LoadCallback {

        void onSuccess(LiveDetailResponse liveDetailResponse);

        void onError(int errCode);
    }

    public RequestCallback requestCallback;
    public LoadCallback callback;

    public LiveDetailModel(String videoId, int requestType, String pageSource, Map<String, String> extraParams, Map<String, String> reportParams, int scene) {
        requestId = 0;
        firstLoad = true;
        mainHandler = new Handler(Looper.getMainLooper());

        requestCallback = new RequestCallback() {
            @Override
            public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                LiveDetailResponse liveDetailResponse = (LiveDetailResponse) responseData.getResult();
                // A liveStatus of 0 is mapped to code -1, so the result always reaches onError
                // even when errCode is 0 (status 0 with errCode 0 gives onError(-1)). Any other
                // status passes errCode through unchanged.
                int status = liveDetailResponse.liveStatus;
                LogTools.logInfo2("livestartplay", "onSuccess errCode:" + liveDetailResponse.errCode + " status:" + status);
                if (status == 0) {
                    handleResult(-1, liveDetailResponse);
                } else {
                    handleResult(liveDetailResponse.errCode, liveDetailResponse);
                }
            }

            @Override
            public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable t) {
                // The logged "errCode" is actually this callback's requestType parameter, which is
                // then used as the error code.
                LogTools.logInfo2(TAG, "onFailure errCode:" + requestType);
                // A value of -801 returns without notifying the callback.
                if (requestType == -801) {
                    return;
                }
                handleResult(requestType, null);
            }
        };
        this.videoId = videoId;
        this.requestType = requestType;
        this.pageSource = pageSource;
        this.extraParams = extraParams;
        // A null map is replaced with an empty HashMap so loadData can write its timestamp without
        // a null check.
        if (reportParams == null) {
            this.reportParams = new HashMap<>();
        } else {
            this.reportParams = reportParams;
        }
        this.scene = scene;
    }

    private void notifyFailure(final int retCode) {
        // Failures are posted through HandlerUtils, while successes use mainHandler on the main
        // looper. In both cases the callback is read when the runnable runs, not when it is
        // posted.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(retCode);
                }
            }
        });
    }

    private void notifySuccess(final LiveDetailResponse info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogTools.logInfo2("livestartplay", "notifyLoadSuc");
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }
        });
    }

    private void handleResult(int errCode, LiveDetailResponse info) {
        // For example, errCode 0 with a null response goes to onError(0).
        if (errCode == SUCCESS_CODE && info != null) {
            notifySuccess(info);
        } else {
            notifyFailure(errCode);
        }

    }

    public void loadData() {
        if (requestId != 0) {
            HttpEngine.cancel(requestId);
        }
        reportParams.put("live_detail_request_start", "" + SystemClock.elapsedRealtime());
        LogTools.logInfo2("livestartplay", "loadData");
        LiveDetailRequest liveDetailRequest = new LiveDetailRequest(videoId, requestType, pageSource, extraParams, firstLoad, scene);
        // The id from getRequestType is kept so the next loadData call can cancel this request.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(liveDetailRequest).setStatePending().setCallback(requestCallback).getRequestType();
        // Cleared after the first request is built, so only that first LiveDetailRequest carries
        // firstLoad true.
        firstLoad = false;
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }
}
