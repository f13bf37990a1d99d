package com.tencent.videolite.android.webview.webcreator;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.qqlive.module.jsapi.webview.CustomWebView;

/**
 * Holds one CustomWebView that the web creators pool and hand out. clear() readies it for its next
 * owner, destroy() ends it.
 */
public class CustomWebViewWrapper {

    public final CustomWebView webView;

    public CustomWebViewWrapper(CustomWebView webView) {
        this.webView = webView;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public CustomWebView getCustomWebView() {
        return webView;
    }

    /** Stops the page, blanks it, drops the back stack and takes the view off its old parent. */
    public void clear() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        detach();
    }

    public void destroy() {
        if (webView == null) {
            return;
        }
        detach();
        webView.destroy();
    }

    private void detach() {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
    }
}
