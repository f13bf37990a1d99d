/*
 * Sends one AI share poster request through HttpEngine and reports the outcome to a
 * SharePosterHttpListener. requestId holds the id of the request in flight, or 0 when there is
 * none. request cancels any earlier request first, and the callback ignores any result whose id no
 * longer matches, so only the latest request reaches the listener. Every failure path goes through
 * notifyFailure, which logs under the given tag before calling the listener.
 */
package app.core.video.android.share.impl;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePosterRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePosterResponse;

import app.core.video.android.share.api.bean.AISharePosterParams;
import app.core.video.android.share.api.listener.SharePosterHttpListener;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

public class AISharePosterGetter {
    private final AISharePosterParams params;
    private final SharePosterHttpListener listener;
    private final String tag;
    /**
     * 0 means nothing is in flight. It is set in request and cleared by a matching callback or by
     * cancel.
     */
    private int requestId;

    private final BaseRequest.RequestCallback callback = new BaseRequest.RequestCallback() {
        @Override
        public void onSuccess(int id, RequestData request, ResponseData response) {
            if (id != requestId) {
                return;
            }
            // Cleared before the listener runs, so a later cancel does not try to cancel a request
            // that has already finished.
            requestId = 0;
            Object result = response == null ? null : response.getResult();
            // A null response, a null result and a result of another type are all reported as a
            // failure with a null code.
            if (!(result instanceof AIGameSharePosterResponse)) {
                notifyFailure(null, "empty response");
                return;
            }
            AIGameSharePosterResponse rsp = (AIGameSharePosterResponse) result;
            // A non-zero errCode counts as a failure even though the HTTP call itself succeeded.
            // As a result, onSuccess is only ever called with code 0.
            if (rsp.errCode != 0) {
                notifyFailure(rsp.errCode, rsp.errMsg);
                return;
            }
            if (listener != null) {
                listener.onSuccess(rsp.errCode, rsp);
            }
        }

        @Override
        public void onFailure(int id, RequestData request, ResponseData response, Throwable error) {
            if (id != requestId) {
                return;
            }
            requestId = 0;
            // The code passed on here is the request id, and the message comes from the throwable
            // when there is one.
            notifyFailure(id, error == null ? null : error.getMessage());
        }
    };

    public AISharePosterGetter(AISharePosterParams params, SharePosterHttpListener listener, String tag) {
        this.params = params;
        this.listener = listener;
        this.tag = tag;
    }

    public void request() {
        // Cancelling first means a repeated call replaces the pending request rather than leaving
        // two running.
        cancel();
        // Null or disabled params fail at once and synchronously, before anything is sent.
        if (params == null || !params.isEnabled()) {
            notifyFailure(null, "poster disabled");
            return;
        }
        AIGameSharePosterRequest request = new AIGameSharePosterRequest(params.getPid(), "");
        // The JCE request object travels as the tag. The value returned at the end of the chain is
        // kept as the id the callback compares against.
        requestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(callback).getRequestType();
    }

    public void cancel() {
        if (requestId != 0) {
            HttpEngine.cancel(requestId);
        }
        requestId = 0;
    }

    private void notifyFailure(Integer errorCode, String errorMessage) {
        LogTools.logInfo2(tag, "AI share poster request failed: " + errorCode + " " + errorMessage);
        if (listener != null) {
            listener.onFailure(errorCode, errorMessage);
        }
    }
}
