/*
 * Bridges H5 page script calls to native view actions. showH5 and hideH5 first run the shared
 * handling in BusinessCommonJSApi, and closeH5 first answers the page's callback; each then
 * forwards to the JsApiOperation set through bindJsApiOperation. Without a bound operation these
 * calls still answer the page but trigger nothing native.
 */
package com.tencent.videolite.android.business.webview.signin.jsapi;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

public class SignInJsApi extends BusinessCommonJSApi {

    /**
     * Implemented by the hosting view, which receives each page request after the callback has
     * been handled.
     */
    public interface JsApiOperation {
        void showH5();

        void hideH5();

        void closeH5();
    }

    /**
     * Null until bindJsApiOperation is called; each forwarding method checks it before use.
     */
    public JsApiOperation mJsApiOperation;

    public SignInJsApi(Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6351, (short) 1);
        if (redirector != null) {
            // Here the redirector does not replace the body, since super(activity) has already run
            // either way.
            redirector.redirect((short) 1, this, activity);
        }
    }

    public void bindJsApiOperation(JsApiOperation jsApiOperation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6351, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, jsApiOperation);
            return;
        }
        mJsApiOperation = jsApiOperation;
    }

    @JsApiMethod
    @Override
    public void showH5(JsCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6351, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, callback);
            return;
        }
        super.showH5(callback);
        if (mJsApiOperation == null) {
            return;
        }
        mJsApiOperation.showH5();
    }

    @Override
    public void hideH5(JsCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6351, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, callback);
            return;
        }
        super.hideH5(callback);
        if (mJsApiOperation == null) {
            return;
        }
        mJsApiOperation.hideH5();
    }

    @JsApiMethod
    @Override
    public void closeH5(JsCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6351, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, callback);
            return;
        }

        // The page gets success unless isInterceptCloseJsApi reports an intercept, in which case
        // it gets the app error. Either way, closeH5 is still forwarded to the bound operation.
        if (!isInterceptCloseJsApi()) {
            callbackSuccessToH5(callback);
        } else {
            callbackAppErro(callback);
        }

        if (mJsApiOperation == null) {
            return;
        }
        mJsApiOperation.closeH5();
    }
}
