/*
 * Contract for answering web requests from local files: the request hooks return a response or
 * null, shouldIntercept judges whether a request is a candidate, and CallBack reports URLs served
 * locally.
 */
package com.tencent.videolite.android.webview.webclient.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.tencent.smtt.sdk.WebView;

public interface IWebInterceptRequestCallback {

    WebResourceResponse onWebInterceptRequest(WebResourceRequest webResourceRequest);

    com.tencent.smtt.export.external.interfaces.WebResourceResponse onWebInterceptRequest(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request);

    boolean shouldIntercept(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request);

    interface CallBack {
        void hitFile(String url);
        void hitHtml(String url, boolean fromCache);
    }
}
