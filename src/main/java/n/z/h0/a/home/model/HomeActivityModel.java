/*
 * Loads the per-tab red-dot configuration over HTTP and reports it to a RedDotListener.
 * fetchRedDotConfig builds a JceHttpPostTask carrying a new RedDotConfigRequest, with a callback
 * from createRedDotCallback that captures the listener. A success goes through loadRedDotConfig to
 * handleRedDotResponse, which delivers the configs only when the result is non-null and errcode is
 * 0 and otherwise reports failure. A transport failure also calls onFailed and writes a trace. The
 * listener may be null at every step, and each method first consults PatchRedirectCenter before
 * running its own body.
 */
package n.z.h0.a.home.model;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TabRedDotConfig;

import java.util.ArrayList;

import trace.TraceHub;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class HomeActivityModel {

    public static final String TAG = "HomeActivityModel";

    /**
     * Creates a HomeActivityModel
     */
    public HomeActivityModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16125, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * Each onSuccess or onFailure of the request callback leads to exactly one of these two calls
     * when the listener is non-null.
     */
    public interface RedDotListener {

        void onConfigLoaded(ArrayList<TabRedDotConfig> tabRedDotConfig);

        void onFailed();
    }

    public void fetchRedDotConfig(final RedDotListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16125, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        // A new request object and a new callback are made on every call, so concurrent fetches
        // each notify their own listener.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new RedDotConfigRequest())
                .setStatePending()
                .setCallback(createRedDotCallback(listener))
                .getRequestType();
    }

    @NonNull
    private BaseRequest.RequestCallback createRedDotCallback(final RedDotListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16125, (short) 3);
        if (redirector != null) {
            return (BaseRequest.RequestCallback) redirector.redirect((short) 3, this, listener);
        }
        // The anonymous callback keeps the listener passed in; its initializer gives the
        // redirector both the outer model and that listener.
        return new BaseRequest.RequestCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16122, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, HomeActivityModel.this, listener);
                }
            }

            @Override
            public void onFailure(int requestId, RequestData request, ResponseData response, Throwable throwable) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16122, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, Integer.valueOf(requestId), request, response, throwable);
                    return;
                }
                // The listener is told first and the trace is written afterwards, so a null
                // listener still produces the trace.
                if (listener != null) {
                    listener.onFailed();
                }
                TraceHub.logTrace(TAG, "loadRedDotConfig", "loadRedDotConfig--->onFailure: " + requestId);
            }

            @Override
            public void onSuccess(int requestId, RequestData request, ResponseData response) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16122, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(requestId), request, response});
                    return;
                }
                // Success is handed to the public static loader, so the same response handling can
                // also be called without a model instance.
                loadRedDotConfig(response, listener);
            }
        };
    }

    public static void loadRedDotConfig(ResponseData response, RedDotListener redDotListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16125, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, response, redDotListener);
            return;
        }
        handleRedDotResponse(response, redDotListener);
    }

    public static void handleRedDotResponse(ResponseData response, RedDotListener redDotListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16125, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, response, redDotListener);
            return;
        }
        // The result is cast directly, so a result of another type throws ClassCastException,
        // while a null result falls into the failure branch.
        RedDotConfigResponse redDotConfigResponse = (RedDotConfigResponse) response.getResult();
        if (redDotConfigResponse != null && redDotConfigResponse.errcode == 0) {
            // The configs list is passed on as it is, so an errcode of 0 with an empty or null
            // list still counts as loaded; an errcode of 1 calls onFailed instead.
            ArrayList<TabRedDotConfig> tabRedDotConfig = redDotConfigResponse.configs;
            if (redDotListener != null) {
                redDotListener.onConfigLoaded(tabRedDotConfig);
            }
        } else {
            if (redDotListener != null) {
                redDotListener.onFailed();
            }
            TraceHub.logTrace(TAG, "loadRedDotConfig", "redDotConfigResponse == null || redDotConfigResponse.errcode != 0");
        }
    }
}
