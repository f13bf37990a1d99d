/*
 * Exposes two JavaScript-callable methods to a web page and routes them to a native
 * LiveOverLookJsCallback set through bindJsApiOperation. switchLiveStream passes the page's stream
 * id to the bound callback and relays the integer result back to the page through its JsCallback.
 * goBackOrClose asks the native side to leave the page. Each method body first defers to a
 * PatchRedirectCenter redirector when one is present.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

import org.json.JSONObject;

public class LiveOverLookJsApi extends BusinessCommonJSApi {

    public LiveOverLookJsCallback liveOverLookJsCb;
    /**
     * Result codes sent back to the page; SWITCH_CANCEL is used when no native callback is bound.
     */
    public static final int SWITCH_SUCCESS              = 0; //切换成功
    public static final int SWITCH_CANCEL               = 4; //取消

    public interface LiveOverLookJsCallback {
        void switchLiveStream(String streamId, SwitchResultCallback resultCallback);

        void exitLiveStreamOverLookPage();
    }

    public interface SwitchResultCallback {
        void onResult(int result);
    }

    public LiveOverLookJsApi(Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6133, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    /**
     * Should be called before the page invokes the methods below. Until then, switch requests are
     * answered with SWITCH_CANCEL and close requests do nothing.
     */
    public void bindJsApiOperation(LiveOverLookJsCallback cb) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6133, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cb);
            return;
        }
        this.liveOverLookJsCb = cb;
    }

    @JsApiMethod
    public void switchLiveStream(JSONObject data, JsCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6133, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data, callback);
            return;
        }
        // A null payload gets no reply at all.
        if (data == null) {
            return;
        }
        try {
            // getString throws JSONException when streamId is absent. The catch below swallows it,
            // so the page receives no reply.
            String streamId = data.getString("streamId");
            if (liveOverLookJsCb != null) {
                liveOverLookJsCb.switchLiveStream(streamId, new SwitchResultCallback() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6130, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, LiveOverLookJsApi.this, callback);
                        }
                    }

                    @Override
                    public void onResult(int result) {
                        IPatchRedirector resultRedirector = PatchRedirectCenter.getRedirector(6130, (short) 2);
                        if (resultRedirector != null) {
                            resultRedirector.redirect((short) 2, this, result);
                            return;
                        }
                        // The code the native side reports, for example SWITCH_SUCCESS (0), is
                        // forwarded unchanged with two empty strings.
                        callbackToH5(callback, result, "", "");
                    }
                });
            } else {
                callbackToH5(callback, SWITCH_CANCEL);
            }
        } catch (Exception e) {

        }
    }

    @Override
    @JsApiMethod
    public void goBackOrClose(JsCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6133, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        try {
            // On a normal exit no reply is sent. The page gets a callback, with an empty string,
            // only if exitLiveStreamOverLookPage throws.
            if (liveOverLookJsCb != null) {
                liveOverLookJsCb.exitLiveStreamOverLookPage();
            }
        } catch (Exception e) {
            callbackToH5(callback, "");
        }
    }
}
