/*
 * Bridges page JavaScript to a JsCallJava dispatcher over two channels: prompt() calls caught in
 * onJsPrompt, and an invoke method on a Java object added to the WebView when
 * JSApiUtils.shouldUseJavaInterface allows it. The dispatcher is built only once a context, a JS
 * API and a non-empty inject name are all set, and each setup path retries that check, so they may
 * arrive in any order. onProgressChanged injects the preload interface script and the save-image
 * script into each page. A dispatcher reply whose "code" is 100 counts as unhandled.
 */
package com.tencent.qqlive.module.jsapi.webclient.sys;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.JsCallJava;
import com.tencent.qqlive.module.jsapi.api.SaveImageJSUtils;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.qqlive.module.jsapi.webclient.ICustomChromeClient;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.WebViewHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.json.JSONException;
import org.json.JSONObject;

public class InjectedChromeClient extends WebChromeClient
        implements ICustomChromeClient<WebView, JsPromptResult> {

    public static final String TAG = "InjectedChromeClient";

    public BaseJsApi mJsApi;

    /**
     * Guard so the Java interface is added at most once per client, even though the check runs on
     * every progress event.
     */
    public boolean mHasAddJavaInterface = false;
    public Context mContext;
    public String mInjectName;

    public JsCallJava mJsCallJava;
    /**
     * Set after scripts are injected into the current page and cleared on a new URL, early
     * progress or completion, so each load injects again.
     */
    public boolean mIsInjectedJS;
    public String latestUrl;
    public WebView mWebView;

    public InjectedChromeClient() {
    }

    public InjectedChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    public InjectedChromeClient( Context context, String injectName,  BaseJsApi jsApi) {
        mContext = context;
        mInjectName = injectName;
        mJsApi = jsApi;
        checkAndLoadJs();
    }

    /**
     * Sets the safe client through WebViewHooker before every load; onProgressChanged uses this to
     * run scripts on devices without evaluateJavascript.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void loadUrlWithSafeWebViewClient(WebView webView, String url) {
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadUrl(url);
    }


    public void attachJSAPI(BaseJsApi jsApi, String injectName) {
        mJsApi = jsApi;
        mInjectName = injectName;
        checkAndLoadJs();
    }
    /**
     * A null or non-WebView view binds nothing but still retries checkAndLoadJs, so a JS API
     * attached earlier with a constructor context can still build the dispatcher.
     */
    public void attachWebView(View view) {
        if (view != null && view instanceof WebView) {
            mWebView = (WebView) view;
            mContext = view.getContext();
            checkAddJavascriptInterface();
        }
        checkAndLoadJs();
    }

    private void checkAddJavascriptInterface() {
        if (JSApiUtils.shouldUseJavaInterface()) {
            if (!mHasAddJavaInterface && mWebView != null) {
                mWebView.addJavascriptInterface(new JavaScriptInterface(), "QQLiveJavaInterface");
                mHasAddJavaInterface = true;
            }
        }
    }

    private void checkAndLoadJs() {
        if (mContext != null && mJsApi != null && !TextUtils.isEmpty(mInjectName) ) {
            // Each call replaces any existing dispatcher with a new one, so attaching a new JS API
            // takes effect at once.
            mJsCallJava = new JsCallJava(mContext, mInjectName, mJsApi);
            SaveImageJSUtils.getNativeJs(mContext);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            if (mJsCallJava != null) {
                String ret = mJsCallJava.call(view, message);
                JSONObject jsonObject = new JSONObject(ret);
                int code = jsonObject.optInt("code");
                if (code != 100) {
                    result.confirm(ret);
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.confirm("");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onCustomJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mWebView == null) {
            mWebView = view;
        }
        checkAddJavascriptInterface();
        if (mJsCallJava != null) {
            mJsCallJava.attachWebView(view);
            // The bridge JS is injected once per page, after progress passes 25
            if (newProgress <= 25) {
                mIsInjectedJS = false;
            } else {
                // A changed URL above 25 percent means a new page, so injection must happen again
                // even if the flag was set. Example: loading 10, then 30 injects, 60 on the same
                // URL skips, 100 resets the flag.
                if (latestUrl == null || !latestUrl.equals(view.getUrl())) {
                    mIsInjectedJS = false;
                    latestUrl = view.getUrl();
                }
                if (!mIsInjectedJS) {
                    if (JSApiUtils.hasKitKat()) {
                        view.evaluateJavascript(mJsCallJava.getPreloadInterfaceJS(), null);
                        String js = SaveImageJSUtils.getNativeJs(view.getContext());
                        view.evaluateJavascript(js, null);
                    } else {
                        loadUrlWithSafeWebViewClient(view, mJsCallJava.getPreloadInterfaceJS());
                        loadUrlWithSafeWebViewClient(view, SaveImageJSUtils.getNativeJs(view.getContext()));
                    }
                    mIsInjectedJS = true;
                    String logMessage = " inject js interface completely on progress " + newProgress;
                }
                // Runs after injection, so a load that jumps straight to 100 still injects once
                // before the flag is cleared for the next load.
                if (newProgress == 100)  {
                    mIsInjectedJS = false;
                }
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onCustomJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        result.confirm("");
        return true;
    }

    /**
     * Runs calls against mWebView, not the page's own view. It returns the reply re-serialized for
     * a non-100 code. It returns an empty string for code 100, for any exception, or when there is
     * no dispatcher.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public String invoke(String jsonStr) {
            String invokeRet = "";
            JSAPILog.d(TAG,"JavaScriptInterface invoke:" + jsonStr);
            if (mJsCallJava != null) {
                try {
                    invokeRet = mJsCallJava.call(mWebView, jsonStr);
                    JSONObject jsonObject = new JSONObject(invokeRet);
                    int code = jsonObject.optInt("code");
                    if (code != 100) {
                        invokeRet = jsonObject.toString();
                    } else {
                        invokeRet = "";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    invokeRet = "";
                }
            }
            return invokeRet;
        }

    }
}
