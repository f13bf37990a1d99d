/*
 * Fetches live-detail data for one live id over HTTP and delivers the outcome to a LoadListener.
 * setParams must run before loadData, which builds a SuperLiveDetailRequest from the stored fields
 * and registers httpCallback. The callback's onSuccess and onFailure both funnel into
 * handleResult, which chooses notifySuccess or notifyFailure; each of those posts a Runnable that
 * calls the listener. The listener is read only when that Runnable runs, so setListener can be
 * called any time before a result arrives. Each method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it in place of its own body.
 */
package com.tencent.videolite.android.business.dranozo.model;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SuperLiveDetailResponse;

import java.util.HashMap;
import java.util.Map;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class DranoZoDetailModel {
    public static final String TAG = "DranoZoDetailModel";
    /**
     * Each result that gets delivered reaches exactly one of these two methods.
     */
    public interface LoadListener {
        void onFailure3(int retCode);

        void onSuccess3(SuperLiveDetailResponse response);
    }

    /**
     * Holds 0 until the first loadData call, then the value from the request builder chain; a
     * non-zero value is passed to HttpEngine.cancel before the next request is built.
     */
    public int taskId;
    /**
     * True from construction until loadData issues a request, which clears it.
     */
    public boolean needLoad;
    public String liveId;
    public String liveMode;
    public String columnId;
    /**
     * requestParams is forwarded into the request as given, while reportParams is the caller's own
     * map object, which loadData writes into.
     */
    public Map<String, String> requestParams;
    public Map<String, String> reportParams;
    public LoadListener listener;
    /**
     * Bound to the main looper, so success callbacks run on the main thread.
     */
    public Handler mainHandler;
    public String extraInfo;
    public BaseRequest.RequestCallback httpCallback;

    public DranoZoDetailModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.taskId = 0;
        this.needLoad = true;
        mainHandler = new Handler(Looper.getMainLooper());
        httpCallback = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4539, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DranoZoDetailModel.this);
                }
            }

            @Override
            public void onSuccess(int requestId, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4539, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), request, response});
                    return;
                }
                // The cast assumes the engine's result for this request is a
                // SuperLiveDetailResponse.
                SuperLiveDetailResponse response1 = (SuperLiveDetailResponse) response.getResult();
                int liveStatus = response1.liveStatus;
                LogTools.logInfo2("livestartplay", "onSuccess errCode:" + response1.errCode + " status:" + liveStatus);
                // A liveStatus of 0 becomes error -1 whatever errCode says, so the listener gets
                // onFailure3(-1); any other status passes errCode through, and only errCode 0 then
                // leads to onSuccess3.
                if (liveStatus == 0) {
                    handleResult(-1, response1);
                } else {
                    handleResult(response1.errCode, response1);
                }
            }

            @Override
            public void onFailure(int requestId, RequestData request, ResponseData response, Throwable error) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4539, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(requestId), request, response, error);
                    return;
                }
                LogTools.logInfo2(TAG, "onFailure errCode:" + requestId);
                // -801 is not reported to the listener
                if (requestId == -801) {
                    return;
                }
                // The request id stands in as the failure code and the response is dropped, so
                // handleResult always reports failure here, even for id 0, because the response is
                // null.
                handleResult(requestId, null);
            }
        };
    }

    public void loadData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // A previous request is cancelled before a new one replaces taskId.
        if (this.taskId != 0) {
            HttpEngine.cancel(this.taskId);
        }
        // reportParams must already be non-null, which setParams ensures; the start time goes into
        // the caller's map as a millisecond string from elapsedRealtime.
        reportParams.put("live_detail_request_start", "" + SystemClock.elapsedRealtime());
        LogTools.logInfo2("livestartplay", "loadData");
        // liveMode "1" maps to 1 and "2" maps to 2; anything else, including null, maps to 0,
        // because TextUtils.equals accepts null without throwing.
        int liveModeType = 0;
        if (TextUtils.equals(liveMode, "1")) {
            liveModeType = 1;
        } else if (TextUtils.equals(liveMode, "2")) {
            liveModeType = 2;
        }
        SuperLiveDetailRequest request = new SuperLiveDetailRequest(liveId, liveModeType, columnId, requestParams, extraInfo);
        // The returned int is kept only so the next loadData call can cancel this request.
        this.taskId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(this.httpCallback)
                .getRequestType();
        this.needLoad = false;
    }

    public void setParams(String liveId, String liveMode, String columnId, Map<String, String> params, Map<String, String> reportParams, String extraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveId, liveMode, columnId, params, reportParams, extraInfo);
            return;
        }
        this.liveId = liveId;
        this.liveMode = liveMode;
        this.columnId = columnId;
        this.requestParams = params;
        // A null map is replaced with a new HashMap so loadData can always write its timing entry.
        if (reportParams == null) {
            reportParams = new HashMap<>();
        }
        this.reportParams = reportParams;
        this.extraInfo = extraInfo;
    }

    public void setListener(LoadListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, listener);
            return;
        }
        this.listener = listener;
    }

    /**
     * Success needs both errCode 0 and a non-null response. For example, (0, null) gives
     * notifyFailure(0), and (5, response) gives notifyFailure(5).
     */
    private void handleResult(int errCode, SuperLiveDetailResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, errCode, response);
            return;
        }
        if (errCode == 0 && response != null) {
            notifySuccess(response);
        } else {
            notifyFailure(errCode);
        }
    }

    private void notifySuccess(final SuperLiveDetailResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, response);
            return;
        }
        // The listener is read when the Runnable runs on the main looper, not when it is posted;
        // if it is null at that moment, the response is dropped.
        mainHandler.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4540, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DranoZoDetailModel.this, response);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4540, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                LogTools.logInfo2("livestartplay", "notifyLoadSuc");
                if (DranoZoDetailModel.this.listener != null) {
                    DranoZoDetailModel.this.listener.onSuccess3(response);
                }
            }
        });
    }

    private void notifyFailure(final int errCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4543, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, errCode);
            return;
        }
        // Failures go through HandlerUtils.post rather than mainHandler, with the same late null
        // check on the listener.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4541, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DranoZoDetailModel.this, errCode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4541, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                if (DranoZoDetailModel.this.listener != null) {
                    DranoZoDetailModel.this.listener.onFailure3(errCode);
                }
            }
        });
    }
}
