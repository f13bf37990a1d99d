/*
 * Adapts the SDK WebView's callbacks for the host app. Page start, finish and load errors, and
 * some URL navigations, are sent as Messages to an optional Handler. Each Message carries the URL
 * in obj and an event code in what: 1 finished, 2 started, 3 error, 13 matched skip scheme, 10
 * other non-HTTP URL. SSL errors and resource requests go first to the optional callbacks and fall
 * back to the superclass when the callback is absent or declines. Pages flagged as outside web
 * also get an extra script appended after they load.
 */
package com.tencent.videolite.android.webview.webclient.mtt;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.H5SkipSchemeInfo;
import com.tencent.videolite.android.webview.H5Utils;
import com.tencent.videolite.android.webview.webclient.callback.IWebInterceptRequestCallback;
import com.tencent.videolite.android.webview.webclient.callback.WebViewClientCallback;

import java.util.ArrayList;

import app.config.flags.KvConfig;

public class MttWebViewClient extends WebViewClient {

    public static final String TAG = "QQliveWebViewClient";
    /**
     * Receives the event Messages; while it is null no Messages are sent, but logging still
     * happens.
     */
    public Handler mHandler = null;
    /**
     * Stored from the constructor only; no method shown here reads it.
     */
    public boolean isReopenWithCurActivity = true;
    /**
     * When true, onPageFinished appends the embed script to the page; setOutWeb can change it
     * after construction.
     */
    public boolean isOutWeb = false;
    public boolean isLocalPackage;
    /**
     * Optional; when set it decides SSL errors and whether shouldOverrideUrlLoading applies this
     * class's own URL routing.
     */
    public WebViewClientCallback mWebViewClientCallback;
    public IWebInterceptRequestCallback iWebInterceptRequestCallback;

    public MttWebViewClient(Handler mHandler, boolean isOutWeb, boolean reopenWithCurActivity) {
        this.isOutWeb = isOutWeb;
        this.mHandler = mHandler;
        this.isReopenWithCurActivity = reopenWithCurActivity;
    }

    /**
     * The three-argument constructor leaves isLocalPackage at its default of false; this one sets
     * it after delegating.
     */
    public MttWebViewClient(Handler mHandler, boolean isOutWeb, boolean reopenWithCurActivity, boolean isLocalPackage) {
        this(mHandler, isOutWeb, reopenWithCurActivity);
        this.isLocalPackage = isLocalPackage;
    }

    public static final String QQ_COM_SUFFIX = ".portal.example";
    public static final int HTTP_TIMEOUT_CONNECTION = 3000;
    public static final int HTTP_TIMEOUT_SOCKET = 5000;


    @Override
    public void onPageFinished(WebView webview, final String url) {
        super.onPageFinished(webview, url);
        if (isOutWeb) {
            // The script is appended to document.body, so it runs only on pages whose body exists
            // when loading finishes; it is injected before the Handler is notified.
            H5Utils.evaluateJsOnWebView(webview, "javascript:"
                    + "var newscript = document.createElement(\"script\"); newscript.src = \"https://static.portal.example/js/video/Embed.js\"; document.body.appendChild(newscript);");
            LogTools.logInfo2(TAG, "This is out web, injected javascript file Embed.js");
        }
        if (mHandler != null) {
            // Code 1 means the page finished loading, and the loaded URL travels in obj.
            Message msg = mHandler.obtainMessage(1);
            msg.obj = url;
            msg.sendToTarget();
            LogTools.logInfo2(TAG, "onPageFinished:" + url);
        }
        H5Utils.logCookies("onPageFinished url=" + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mHandler != null) {
            // Code 2 means the page started loading, and the URL travels in obj.
            Message msg = mHandler.obtainMessage(2);
            msg.obj = url;
            msg.sendToTarget();
            LogTools.logInfo2(TAG, "onPageStarted:" + url);
        }
        H5Utils.logCookies("onPageStarted url=" + url);
    }

    @Override
    public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {
        super.onReceivedError(view, errCode, description, failingUrl);
        if (mHandler != null) {
            // Code 3 carries the error code in arg1 and the failing URL in obj, so the receiver
            // can tell failures apart.
            Message msg = mHandler.obtainMessage(3);
            msg.arg1 = errCode;
            msg.obj = failingUrl;
            msg.sendToTarget();
        }

        LogTools.logInfo2(TAG, "onReceivedError-errCode:" + errCode + "  description:" + description + "  failingUrl:" + failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
        LogTools.logVerbose2(TAG, "onReceivedSslError");
        boolean resultSuccess = false;
        if (null != mWebViewClientCallback) {
            // A true result means the callback dealt with the error itself; false, or no callback
            // at all, hands it to the superclass default.
            resultSuccess = mWebViewClientCallback.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
        if (!resultSuccess) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }


    public void setIsLocalPackage(boolean isLocal) {
        this.isLocalPackage = isLocal;
    }

    public void setOutWeb(boolean isOutWeb) {
        this.isOutWeb = isOutWeb;
    }

    public void setWebViewClientCallback(WebViewClientCallback webViewClientCallback) {
        this.mWebViewClientCallback = webViewClientCallback;
    }

    public void setWebInterceptRequestCallback(IWebInterceptRequestCallback callback) {
        this.iWebInterceptRequestCallback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {

        return super.shouldOverrideUrlLoading(view, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // Both shouldInterceptRequest overloads share one path, so interception behaves the same
        // whether or not the Bundle variant is called.
        return getResourceResponse(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle bundle) {
        return getResourceResponse(view, request);
    }


    /**
     * Serves a response from the callback only when it both asks to intercept and then returns a
     * response; in every other case the request loads normally through the superclass.
     */
    private WebResourceResponse getResourceResponse(WebView view, WebResourceRequest request) {
        if (null == iWebInterceptRequestCallback || !iWebInterceptRequestCallback.shouldIntercept(view, request)) {
            LogTools.logDebug2(TAG, "shouldInterceptRequest: not Intercept" + request.getUrl());
            return super.shouldInterceptRequest(view, request);
        }
        WebResourceResponse response = iWebInterceptRequestCallback.onWebInterceptRequest(request);
        // Opting in but returning null still falls back, so a callback may decline a request after
        // accepting it.
        if (response == null) {
            LogTools.logDebug2(TAG, "shouldInterceptRequest: no Response not Intercept  " + request.getUrl());
            return super.shouldInterceptRequest(view, request);
        }
        LogTools.logDebug2(TAG, "shouldInterceptRequest: intercept " + request.getUrl());
        return response;
    }


    private void logRequest(WebResourceRequest interceptUrl) {
        if (interceptUrl == null) {
            return;
        }
        Uri uri = interceptUrl.getUrl();
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (path.endsWith(".js") || path.endsWith(".css")) {
            LogTools.logInfo2(TAG, "resource url: " + uri.getHost() + "/" + path);
        }
    }

    private boolean isUrlNeedIntercept(WebView view, WebResourceRequest interceptUrl) {
        return false;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogTools.logInfo2(TAG, "shouldOverrideUrlLoading:" + url);
        // Custom routing runs when no callback is set or when the callback returns true; otherwise
        // the URL is left to the superclass default.
        if ((null == mWebViewClientCallback) || mWebViewClientCallback.shouldInteruptDefaultOverrideUrlLoading(url)) {
            // Without a Handler there is nowhere to send the URL, so the default handling applies.
            if (mHandler == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            Message msg = mHandler.obtainMessage();
            msg.obj = url;
            // Skip schemes come from remote config; each entry whose scheme is a prefix of the URL
            // claims it.
            ArrayList<H5SkipSchemeInfo> model = KvConfig.h5SkipSchemeConfig.get().getModel();
            LogTools.logVerbose2(TAG, "model-----" + model);
            if (model != null) {
                // An empty URL becomes "", which matches no entry because empty schemes are
                // skipped.
                String path = TextUtils.isEmpty((String) msg.obj) ? "" : (String) msg.obj;
                for (H5SkipSchemeInfo item : model) {
                    if (item != null && !TextUtils.isEmpty(item.scheme)) {
                        if (path.startsWith(item.scheme)) {
                            msg.what = 13;
                            msg.sendToTarget();
                            // 不再进行页面跳转
                            return true;
                        }
                    }
                }
            }
            // URLs that no skip scheme matches split here: HTTP(S) URLs load normally in the
            // WebView, while anything else, such as "tel:123", goes to the Handler as code 10.
            if (AppUtils.isHttpUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                msg.what = 10;
                msg.sendToTarget();
            }
            // Returning true stops the WebView from loading the non-HTTP URL itself.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
