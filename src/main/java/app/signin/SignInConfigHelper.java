/*
 * Fetches the sign-in configuration from the server, keeps the last successful response in a
 * key-value store under "sign_in_config" (an empty response until then) and announces updates
 * through EventBus. register sends one request at once and subscribes a network listener that
 * requests again on every reconnect, so the stored value is refreshed whenever connectivity
 * returns. Readers use getConfig for the stored value.
 */
package app.signin;

import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SignInConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SignInConfigResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.obmetec.typed.KvObject;
import app.net.util.ApnNotifier;
import app.task.registry.HttpEngine;
import org.greenrobot.eventbus.EventBus;

public class SignInConfigHelper {

    public static KvObject<SignInConfigResponse> cache =
            new KvObject<>("sign_in_config", new SignInConfigResponse());

    public static final ApnNotifier.ApnListener networkListener = new ApnNotifier.ApnListener() {
        @Override
        public void onDisconnected(APN networkProperties) {

        }

        @Override
        public void onConnected(APN networkProperties) {
            // Refetches on each reconnect with an empty data key, as register does.
            requestConfig("");
        }

        @Override
        public void onConnectivityChanged(APN oldApn, APN newApn) {

        }
    };

    public static class SignInConfigChangedEvent {
    }

    public static KvObject getCache() {
        return cache;
    }

    public static SignInConfigResponse getConfig() {
        return cache.getValue();
    }

    /**
     * Requests immediately rather than waiting for the first reconnect.
     */
    public static void register() {
        requestConfig("");
        ApnNotifier.getInstance().addListener(networkListener);
    }

    /**
     * dataKey is copied into the request; both callers in this class pass an empty string. The
     * request object travels as the task tag.
     */
    public static void requestConfig(String dataKey) {
        SignInConfigRequest request = new SignInConfigRequest();
        request.dataKey = dataKey;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setStatePending()
                .setTag(request)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestAction,
                            RequestData requestData,
                            ResponseData responseData) {
                        SignInConfigResponse response = (SignInConfigResponse) responseData.getResult();
                        // A null result is dropped without updating the store or posting an event.
                        if (response == null) {
                            return;
                        }

                        // Only an error code of 0 overwrites the store; any other code keeps the
                        // previous value but still posts the change event below.
                        if (response.errcode == 0) {
                            getCache().writeStored(response);
                        } else {
                            LogTools.logInfo2("SignInConfigHelp", "SignInConfigRequest errCode:" + response.errcode);
                        }

                        EventBus.getDefault().post(new SignInConfigChangedEvent());
                    }

                    @Override
                    public void onFailure(int requestAction, RequestData requestData,
                            ResponseData responseData, Throwable cause) {
                        // Failures log the request action and post no event, so subscribers keep
                        // the stored value.
                        LogTools.logInfo2("SignInConfigHelp", "onFailure SignInConfigRequest errCode:" + requestAction);
                    }
                }).getRequestType();
    }

}
