/*
 * Chrome client for the smtt WebView that links page JavaScript to a JsCallJava dispatcher built
 * from a context, an injection name and a BaseJsApi. The dispatcher is built whenever all three
 * are set, from the constructor, attachJSAPI or attachWebView. On API 17 and later the view also
 * gets a Java bridge object. While a page loads, onProgressChanged injects the preload interface
 * script and the image-saving script once per URL and load. Page calls arrive through prompt() in
 * onJsPrompt or through the bridge's invoke, and both pass the message to JsCallJava.call.
 */
package com.tencent.qqlive.module.jsapi.webclient.mtt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.JsCallJava;
import com.tencent.qqlive.module.jsapi.api.SaveImageJSUtils;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.qqlive.module.jsapi.webclient.ICustomChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.videolite.android.aop.WebViewHooker;

import org.json.JSONException;
import org.json.JSONObject;

public class MttInjectedChromeClient extends WebChromeClient implements ICustomChromeClient<com.tencent.smtt.sdk.WebView,
        com.tencent.smtt.export.external.interfaces.JsPromptResult> {
    public static final String TAG = "InjectedChromeClient";
    public JsCallJava mJsCallJava;
    public com.tencent.smtt.sdk.WebView mWebView;
    public String mInjectName;
    public BaseJsApi mJsApi;
    /**
     * True once the scripts are injected for the current load. It is cleared at progress 25 or
     * below, on a URL change, and at 100.
     */
    public boolean mIsInjectedJS;
    /**
     * Keeps addJavascriptInterface to at most one call per client.
     */
    public boolean mHasAddJavaInterface = false;
    public Context mContext;
    /**
     * URL seen at the last injection check, used to spot navigation to another page.
     */
    public String latestUrl;

    public MttInjectedChromeClient() {

    }

    public MttInjectedChromeClient(Context context, String injectedName, BaseJsApi jsApi) {
        mContext = context;
        mInjectName = injectedName;
        mJsApi = jsApi;
        checkAndLoadJs();
    }

    /**
     * The dispatcher is stored as given; attachJSAPI, or attachWebView once an API and name are
     * set, can replace it.
     */
    public MttInjectedChromeClient(JsCallJava jsCallJava) {
        mJsCallJava = jsCallJava;
    }

    public void attachJSAPI(BaseJsApi jsApi, String name) {
        mJsApi = jsApi;
        this.mInjectName = name;
        checkAndLoadJs();
    }

    /**
     * Runs from attachWebView and on every progress change, so a view that becomes known late
     * still gets the bridge.
     */
    private void checkAddJavascriptInterface() {
        if (JSApiUtils.shouldUseJavaInterface() && !mHasAddJavaInterface && mWebView != null) {
            mWebView.addJavascriptInterface(new JavaScriptInterface(), "QQLiveJavaInterface");
            mHasAddJavaInterface = true;
        }
    }

    /**
     * A view that is not an smtt WebView is not bound, but checkAndLoadJs still runs and may
     * rebuild the dispatcher.
     */
    public void attachWebView(View webView) {
        if (webView != null && webView instanceof com.tencent.smtt.sdk.WebView) {
            mWebView = (com.tencent.smtt.sdk.WebView) webView;
            mContext = webView.getContext();
            checkAddJavascriptInterface();
        }
        checkAndLoadJs();
    }

    /**
     * Declared final, so subclasses handle prompts only through onCustomJsPrompt.
     */
    @Override
    public final boolean onJsPrompt(com.tencent.smtt.sdk.WebView webView, String url, String message, String
            defaultValue,
                                    com.tencent.smtt.export.external.interfaces.JsPromptResult jsResult) {
        // A result whose code is not 100 is confirmed to the page; optInt gives 0 when code is
        // absent, so that case is confirmed too. For example, {"code":0} is returned as is, while
        // {"code":100} or a missing dispatcher falls through to onCustomJsPrompt. A non-JSON
        // result is confirmed as "".
        String prt = null;
        try {
            if (mJsCallJava != null) {
                prt = mJsCallJava.call(webView, message);
                JSONObject jsonObject = new JSONObject(prt);
                if (jsonObject.optInt("code") != 100) {
                    jsResult.confirm(prt);
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsResult.confirm("");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onCustomJsPrompt(webView, url, message, defaultValue, jsResult);
    }

    /**
     * Default handling confirms an empty string and returns true, marking the prompt as handled.
     */
    @Override
    public boolean onCustomJsPrompt(com.tencent.smtt.sdk.WebView webView, String s, String s1, String s2, com.tencent
            .smtt.export.external.interfaces.JsPromptResult
            jsPromptResult) {
        jsPromptResult.confirm("");
        return true;
    }

    @Override
    public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
        // Adopts the reporting view when none was attached.
        if (mWebView == null) {
            mWebView = view;
        }
        checkAddJavascriptInterface();
        if (mJsCallJava != null) {
            mJsCallJava.attachWebView(view);
            // Progress of 25 or below counts as a fresh load, so the scripts go in once progress
            // passes 25.
            if (newProgress <= 25) {
                mIsInjectedJS = false;
            } else {
                // Example: progress 30 on a.html injects, 60 on a.html does not, and 70 after
                // moving to b.html injects again.
                if (latestUrl == null || !latestUrl.equals(view.getUrl())) {
                    mIsInjectedJS = false;
                    latestUrl = view.getUrl();
                }
                if (!mIsInjectedJS) {
                    // API 19 and later evaluate both scripts directly. Older levels load each as a
                    // URL, applying setX5SafeWebViewClient before each loadUrl.
                    if (JSApiUtils.hasKitKat()) {
                        view.evaluateJavascript(mJsCallJava.getPreloadInterfaceJS(), null);
                        view.evaluateJavascript(SaveImageJSUtils.getNativeJs(view.getContext()), null);
                    } else {
                        WebViewHooker.setX5SafeWebViewClient(view);
                        view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                        WebViewHooker.setX5SafeWebViewClient(view);
                        view.loadUrl(SaveImageJSUtils.getNativeJs(view.getContext()));
                    }

                    mIsInjectedJS = true;
                    String message = " inject js interface completely on progress " + newProgress;
                }
                // Clearing the flag at 100 means the next load injects again, even on the same
                // URL.
                if (newProgress == 100) {
                    mIsInjectedJS = false;
                }

            }

        }
        super.onProgressChanged(view, newProgress);
    }


    /**
     * Builds a new dispatcher each time context, API and a non-empty name are all set, replacing
     * any earlier one. The result of getNativeJs is discarded here.
     */
    private void checkAndLoadJs() {
        if (mContext != null && mJsApi != null && !TextUtils.isEmpty(mInjectName)) {
            mJsCallJava = new JsCallJava(mContext, mInjectName, mJsApi);
            SaveImageJSUtils.getNativeJs(mContext);

        }
    }

    /**
     * Bridge object registered on the view. It applies the same code-100 rule as onJsPrompt: it
     * returns the result JSON when code is not 100, and returns "" for code 100, any exception or
     * a missing dispatcher.
     */
    public class JavaScriptInterface {
        @JavascriptInterface
        public String invoke(String json) {
            JSAPILog.d(TAG, "JavaScriptInterface invoke:" + json);
            if (mJsCallJava != null) {
                try {
                    String result = mJsCallJava.call(mWebView, json);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") != 100) {
                        return jsonObject.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }
}
