/*
 * Requests a WebSocket auth code for a client id over HTTP and turns a good response into a
 * connect URL. The request carries a GetWSAuthCodeRequest. An AuthCodeCallback receives the reply
 * and calls either onAuthCodeReady or onAuthFailed. A non-zero retCode, an invalid or missing
 * config, or an empty URL all become onAuthFailed.
 */
package app.belmevo.ws.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.belmevo.jce.GetWSAuthCodeRequest;
import com.tencent.videolite.android.business.belmevo.jce.GetWSAuthCodeResponse;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.route.UrlBuilder;
import app.task.registry.HttpEngine;

public class WsAuthManager {

    public static final String logTag = "INSTANT_MSG_" + "WSAuthConfigManager";

    public static void requestAuthCode(@NonNull String clientId, AuthListener listener) {
        // The request object travels as the tag; the callback is kept with clientId so the URL can
        // include it.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new GetWSAuthCodeRequest(clientId))
                .setCallback(new AuthCodeCallback(clientId, listener))
                .setStatePending()
                .getRequestType();
    }

    public static class AuthCodeCallback extends BaseRequest.RequestCallback {

        public String clientId;
        public AuthListener listener;

        public static GetWSAuthCodeResponse extractResponse(ResponseData responseData) {
            // Returns the response only when the result is a GetWSAuthCodeResponse with retCode 0.
            // Any other result type or code gives null.
            if (responseData != null && responseData.getResult() instanceof GetWSAuthCodeResponse) {
                GetWSAuthCodeResponse response = (GetWSAuthCodeResponse) responseData.getResult();
                if (response.retCode == 0) {
                    return response;
                }
            }

            return null;
        }

        /**
         * For example, config.url with authCode "a", vuid 5 and clientId "c" gains platform=3,
         * auth_code, vuid and client_id. With an empty authCode, vuid 0 and an empty clientId,
         * only platform=3 is added.
         */
        public static String buildAuthUrl(String clientId, GetWSAuthCodeResponse response) {
            if (response == null || response.config == null || !response.config.valid
                    || TextUtils.isEmpty(response.config.url)) {
                return null;
            }
            UrlBuilder builder = new UrlBuilder(response.config.url);
            builder.appendRawParam("platform", "3");
            if (!TextUtils.isEmpty(response.authCode)) {
                builder.appendRawParam("auth_code", response.authCode);
            }
            if (response.vuid > 0) {
                builder.appendJsonParam("vuid", response.vuid);
            }
            if (!TextUtils.isEmpty(clientId)) {
                builder.appendRawParam("client_id", clientId);
            }

            return builder.getUrl();
        }

        @Override
        public void onFailure(int respId, RequestData requestData, ResponseData responseData, Throwable error) {
            // With no listener the failure is dropped and nothing is reported.
            if (listener == null) {
                return;
            }
            listener.onAuthFailed();
        }

        @Override
        public void onSuccess(int respId, RequestData requestData, ResponseData responseData) {
            if (listener == null) {
                return;
            }

            GetWSAuthCodeResponse response = extractResponse(responseData);
            String url = buildAuthUrl(clientId, response);
            // An empty URL counts as failure, so a non-null listener gets exactly one of the two
            // calls per response.
            if (!TextUtils.isEmpty(url)) {
                listener.onAuthCodeReady(url);
            } else {
                listener.onAuthFailed();
            }
        }

        public AuthCodeCallback(String clientId, AuthListener listener) {
            this.clientId = clientId;
            this.listener = listener;
        }
    }
}
