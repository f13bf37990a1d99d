/*
 * Fetches subscription configuration and passes back only its jump URL. requestConfig sends the
 * given request through HttpEngine. When a reply of the expected type comes back with errCode 0,
 * it posts the callback through HandlerUtils. A failure, a null or differently typed result, or a
 * non-zero error code ends without calling the callback.
 */
package com.tencent.videolite.android.business.framework.netdata;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeConfRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubscribeConfResponse;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class SubscribeConfigModel {
    public static final String TAG = "SubscribeConfigModel";
    /**
     * May be null; checked inside the posted runnable, so it is read when the post runs, not when
     * the reply arrives.
     */
    public ResultCallback callback;

    public SubscribeConfigModel(ResultCallback callback) {
        this.callback = callback;
    }

    public void requestConfig(SubscribeConfRequest confRequest) {
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(confRequest).setCallback(new BaseRequest.RequestCallback() {
            // A failure only reaches the base callback; ResultCallback is never told.
            @Override
            public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                super.onFailure(requestType, requestData, responseData, throwable);
            }

            @Override
            public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                super.onSuccess(requestType, requestData, responseData);
                if (responseData != null && responseData.getResult() != null) {
                    SubscribeConfResponse confResponse = null;
                    if (responseData.getResult() instanceof SubscribeConfResponse) {
                        confResponse = (SubscribeConfResponse) responseData.getResult();
                    }
                    if (confResponse == null) {
                        return;
                    }

                    // Final copy so the anonymous Runnable can capture the response.
                    final SubscribeConfResponse finalConfResponse = confResponse;
                    if (confResponse.errCode == 0) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(finalConfResponse.jumpURL);
                                }
                            }
                        });
                    }
                }
            }
        }).setStatePending().getRequestType();
    }

    /**
     * Receives the response's jumpURL field as it is, which may be null or empty.
     */
    public interface ResultCallback {
        void onSuccess(String jumpUrl);
    }
}
