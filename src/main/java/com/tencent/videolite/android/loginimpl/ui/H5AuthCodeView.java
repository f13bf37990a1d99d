/*
 * A transparent H5 view that loads a captcha page and forwards the page's result, a sig and sess
 * pair, to a registered callback. getH5TransJsApiImpl builds the JS bridge, whose handler reads
 * callBack only when a result arrives, so a callback set after the bridge exists still receives
 * results.
 */
package com.tencent.videolite.android.loginimpl.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.login.view.CaptchaJsApi;
import app.webview.jsapi.GoBackJsApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.business.webview.interact.H5TransparentView;

public class H5AuthCodeView extends H5TransparentView {

    public H5AuthCodeView(Context context) {
        super(context);
    }

    public H5AuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5AuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until set; while null, captcha results are dropped.
     */
    public AuthCodeCallback callBack;

    @Override
    public void loadUrl(String url) {
        // Over-scroll is disabled before every load, not just the first.
        setNeedOverScroll(false);
        super.loadUrl(url);
    }

    @Override
    public GoBackJsApi getH5TransJsApiImpl() {
        CaptchaJsApi captchaJsApi = new CaptchaJsApi(H5InteractView.findActivity(getContext()));
        captchaJsApi.setCaptchaCallback(
                new CaptchaJsApi.CaptchaCallback() {
                    @Override
                    public void onCaptchaResult(String sig, String sess) {
                        // Without a registered callback the result is silently discarded.
                        if (callBack != null) {
                            callBack.onAuthCode(sig, sess);
                        }
                    }
                });
        return captchaJsApi;
    }

    public void setCallBack(AuthCodeCallback callBack) {
        this.callBack = callBack;
    }

    public interface AuthCodeCallback {

        void onAuthCode(String sig, String sess);
    }
}
