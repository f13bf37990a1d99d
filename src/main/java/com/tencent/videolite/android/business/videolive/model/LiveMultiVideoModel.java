/*
 * Asks the server once whether a live list exists for a pid, sending the request from the
 * constructor. A successful reply is handed to handleResponse, which posts a runnable to the
 * handler; that runnable calls the callback only when both the outer code and the body code are 0.
 * Failures never reach the callback.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.IsScreenHasLiveListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.IsScreenHasLiveListResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

/**
 * 请求是否有全视角直播视频
 */
public class LiveMultiVideoModel {
    public String pid;

    //------------------------------------回调接口--------------------------------------
    public HasLiveListCallback callback;

    /**
     * No request id is kept or checked here, so every reply for this model is delivered.
     */
    public BaseRequest.RequestCallback listener = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int requestId, RequestData request, ResponseData response) {
            final IsScreenHasLiveListResponse rsp = (IsScreenHasLiveListResponse) response.getResult();
            handleResponse(rsp.errcode, rsp);
        }

        @Override
        public void onFailure(int requestId, RequestData request, ResponseData response, Throwable error) {
            if (requestId == -801) {
                return;
            }
            handleResponse(requestId, null);
        }
    };

    private void handleResponse(final int errCode, final IsScreenHasLiveListResponse response) {
        if (response == null) {
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the runnable runs, so one set right after construction
                // still gets the result if it is set before the reply is posted.
                if (errCode == 0 && response.errcode == 0) {
                    if (callback != null) {
                        callback.onHasLiveList(errCode, response.hasData);
                    }
                }
            }
        });
    }

    private void sendRequest() {
        IsScreenHasLiveListRequest req = new IsScreenHasLiveListRequest(pid);
        // The returned request id is discarded, so this request cannot be cancelled later.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(req).setStatePending().setCallback(listener).getRequestType();
    }


    /**
     * 传callback，告知调用方是否有全视角直播相机列表
     */
    public void setCallback(HasLiveListCallback cb) {
        callback = cb;
    }

    //------------------------------------回调接口--------------------------------------

    public interface HasLiveListCallback {
        void onHasLiveList(int errCode, boolean hasList);
    }

    //------------------------------------外部构造--------------------------------------

    public LiveMultiVideoModel(String pid) {
        this.pid = pid;
        // The request goes out during construction, before setCallback can run.
        sendRequest();
    }
}
