/*
 * Sends one AI summary request for a match id on each call and passes the outcome to an
 * AiSummaryCallback. requestSummary wraps the id in an AISummaryRequest and sets it as the tag of
 * a JceHttpPostTask built through HttpEngine. It also attaches an anonymous RequestCallback: on
 * success it casts the result to AISummaryResponse, and on failure it calls onFailure. Every
 * method, and the anonymous class's initializer, first asks PatchRedirectCenter for a redirector;
 * when one is returned, the call goes to it instead of the body.
 */
package app.game;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.AISummaryRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AISummaryResponse;

public class AiSummaryFetcher {
    /**
     * Results come back through this interface; the fetcher keeps no fields, so each callback
     * hears only about the request it was passed with.
     */
    public interface AiSummaryCallback {
        void onSuccess(AISummaryResponse response);

        /**
         * Gets no cause: the Throwable and response data from the HTTP layer are dropped before
         * this is called.
         */
        void onFailure();
    }

    public void requestSummary(String matchId, final AiSummaryCallback callback) {
        // The redirector check runs before the null-callback check, so a returned redirector
        // receives the call even when callback is null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16423, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, matchId, callback);
        } else if (callback == null) {
            // nobody to deliver the result to, so no request is sent
        } else {
            AISummaryRequest request = new AISummaryRequest(matchId);
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16373, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, AiSummaryFetcher.this, callback);
                    }
                }

                @Override // app.http.task.BaseRequest.RequestCallback
                public void onSuccess(int reqType, RequestData requestData, ResponseData responseData) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16373, (short) 2);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(reqType), requestData, responseData});
                        return;
                    }
                    // A result that is not an AISummaryResponse throws ClassCastException here; a
                    // null result is passed on to onSuccess as null.
                    AISummaryResponse data = (AISummaryResponse) responseData.getResult();
                    AiSummaryCallback aiSummaryCallback = callback;
                    if (aiSummaryCallback != null) {
                        aiSummaryCallback.onSuccess(data);
                    }
                }

                @Override // app.http.task.BaseRequest.RequestCallback
                public void onFailure(int reqType, RequestData requestData, ResponseData responseData, Throwable fail) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(16373, (short) 3);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 3, this, Integer.valueOf(reqType), requestData, responseData, fail);
                        return;
                    }
                    AiSummaryCallback aiSummaryCallback = callback;
                    if (aiSummaryCallback != null) {
                        aiSummaryCallback.onFailure();
                    }
                }
            }).getRequestType();
        }
    }

    public AiSummaryFetcher() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16423, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
