/*
 * JS API for the red packet rain page that overrides the exposed goBackOrClose to run the
 * registered BackCallback.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;

import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

public class RedPacketRainJsApi extends BusinessCommonJSApi {
    public BackCallback callBack;

    public interface BackCallback {
        void onBack();
    }

    @Override
    @JsApiMethod
    public void goBackOrClose(JsCallback jsCallback) {
        // With no callback set the call does nothing. Only when onBack throws does the H5 side
        // receive a callback, with an empty string.
        try {
            if (this.callBack != null) {
                this.callBack.onBack();
            }
        } catch (Exception e) {
            callbackToH5(jsCallback, "");
        }
    }

    public void setCallBack(BackCallback backCallback) {
        this.callBack = backCallback;
    }

    public RedPacketRainJsApi(Activity activity) {
        super(activity);
    }
}
