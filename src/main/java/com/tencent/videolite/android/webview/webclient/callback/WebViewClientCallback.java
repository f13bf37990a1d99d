/*
 * Hooks for a host to decide on SSL errors and to stop the default handling of a URL before it
 * loads.
 */
package com.tencent.videolite.android.webview.webclient.callback;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

public interface WebViewClientCallback {
    public boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

    boolean shouldInteruptDefaultOverrideUrlLoading(String url);
}
