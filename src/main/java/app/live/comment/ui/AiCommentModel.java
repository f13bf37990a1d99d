/*
 * Requests an AI reply for one item and hands the outcome to a single ReplyCallback. requestReply
 * calls sendRequest, which first cancels any outstanding request, then builds an AIReplyRequest
 * from the stored fields and records the new request id. The shared callback drops any result
 * whose id differs from that recorded id. It saves the reply id from a successful response so that
 * the next request sends it back. Each outcome then passes through onResponse, dispatchResponse
 * and postResponse to the listener. Every method first asks PatchRedirectCenter for a redirector
 * and, when one is returned, hands the call to it and skips its own body.
 */
package app.live.comment.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.AIReplyRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AIReplyResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

public class AiCommentModel {
    public static final String TAG = "LiveAICommentModel";
    /**
     * Reply id from the last successful response that had a body; sendRequest copies it into
     * lastRelpyID, and it stays null until such a response arrives.
     */
    public String lastReplyId;
    public ReplyCallback listener;
    /**
     * Id of the request whose result is still wanted; 0 means none is outstanding, which
     * cancelRequest uses to skip cancelling.
     */
    public int lastRequestId;
    public BaseRequest.RequestCallback callback;
    public String senses;
    public String itemId;
    public String itemType;
    public String agentId;

    /**
     * Static bridge that lets the anonymous callback read lastRequestId for the stale-result check
     * in both onFailure and onSuccess.
     */
    public static int lastRequestIdOf(AiCommentModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, model);
        }
        return model.lastRequestId;
    }

    /**
     * Stores the reply id and returns that same value.
     */
    public static String setLastReplyId(AiCommentModel model, String replyId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, model, replyId);
        }
        model.lastReplyId = replyId;
        return replyId;
    }

    /**
     * Both the success and failure paths of the callback end here before going on to
     * dispatchResponse.
     */
    public static void onResponse(AiCommentModel model, int errCode, AIReplyResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, model, errCode, response);
            return;
        }
        model.dispatchResponse(errCode, response);
    }

    public interface ReplyCallback {
        void onReply(int errCode, AIReplyResponse response);
    }

    public AiCommentModel(String itemId, String agentId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemId, agentId);
            return;
        }
        // Starting at 0 marks that nothing is in flight, so the first requestReply cancels
        // nothing.
        this.lastRequestId = 0;
        this.callback = new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5887, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, AiCommentModel.this);
                }
            }

            @Override
            public void onFailure(int errCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5887, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, Integer.valueOf(errCode), requestData, responseData, throwable);
                    return;
                }
                // A result for any request but the latest is dropped: because sendRequest
                // overwrites lastRequestId, a late failure for id 3 that arrives after id 4 was
                // sent never reaches the listener.
                if (requestData.getRequestId() != AiCommentModel.lastRequestIdOf(AiCommentModel.this)) {
                    LogTools.v(AiCommentModel.TAG, "onFailure return request id not equal");
                    return;
                }
                LogTools.logInfo2(AiCommentModel.TAG, "onFailure errCode:" + errCode);
                // Error code -801 ends here and the listener is not called; every other failure is
                // delivered with a null response.
                if (errCode == -801) {
                    return;
                }
                AiCommentModel.onResponse(AiCommentModel.this, errCode, null);
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5887, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(code), requestData, responseData});
                    return;
                }
                if (requestData.getRequestId() != AiCommentModel.lastRequestIdOf(AiCommentModel.this)) {
                    LogTools.logInfo2(AiCommentModel.TAG, "onSuccess return request id not equal");
                    return;
                }
                AIReplyResponse response = (AIReplyResponse) responseData.getResult();
                // A null result leaves lastReplyId unchanged, so the next request sends the
                // earlier reply id again.
                if (response != null) {
                    AiCommentModel.setLastReplyId(AiCommentModel.this, response.relpyID);
                }
                // The code given to the listener comes from the response body when there is one,
                // otherwise from the request layer; a body with errCode 5 yields 5 even when code
                // is 0.
                AiCommentModel.onResponse(AiCommentModel.this, response != null ? response.errCode : code, response);
            }
        };
        this.senses = "ai_comment";
        this.itemId = itemId;
        this.itemType = "pid";
        this.agentId = agentId;
    }

    private void dispatchResponse(int errCode, AIReplyResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, errCode, response);
            return;
        }
        postResponse(errCode, response);
    }

    private void postResponse(int errCode, AIReplyResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, errCode, response);
            return;
        }
        // The listener is read inside the posted task, not at post time, so a listener replaced or
        // cleared before the task runs is the one that gets, or misses, the result.
        HandlerUtils.post(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5889, (short) 8);
            if (redirector1 != null) {
                redirector1.redirect((short) 8, this, errCode, response);
                return;
            }
            ReplyCallback replyCallback = this.listener;
            if (replyCallback != null) {
                replyCallback.onReply(errCode, response);
            }
        });
    }

    private void cancelRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Cancels only a non-zero id, then resets to 0 either way, so a second call finds 0 and
        // cancels nothing.
        int requestId = this.lastRequestId;
        if (requestId != 0) {
            HttpEngine.cancel(requestId);
        }
        this.lastRequestId = 0;
    }

    private void sendRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Cancelling first means at most one request per model is awaited; a late result from the
        // old one would also fail the id check in the callback.
        cancelRequest();
        AIReplyRequest request = new AIReplyRequest();
        request.senses = this.senses;
        request.itemID = this.itemId;
        request.itemType = this.itemType;
        request.agnetID = this.agentId;
        request.lastRelpyID = this.lastReplyId;
        // The value at the end of the builder chain becomes the id that both callbacks compare
        // against.
        this.lastRequestId = HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(this.callback).getRequestType();
        LogTools.v(TAG, "sendRequest lastRequestId:" + this.lastRequestId);
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    public void setListener(ReplyCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, listener);
            return;
        }
        this.listener = listener;
    }

    /**
     * Each call supersedes any earlier request of this model that is still in flight.
     */
    public void requestReply() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5889, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        sendRequest();
    }
}
