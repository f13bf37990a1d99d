/*
 * Hook for a host to take over a page's JavaScript alert; returning true marks it handled.
 */
package com.tencent.videolite.android.webview.webclient.callback;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

public interface WebChromeClientCallback {
    public boolean onMttJsAlert(WebView view, String url, String message, JsResult result);
}
