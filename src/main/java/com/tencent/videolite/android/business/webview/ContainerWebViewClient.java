/*
 * Web view client for CardContainerWebView that keeps the owning view passed to its constructor.
 * It sends onRenderProcessGone through a static hook method, which first runs the superclass
 * handler and then returns its own result.
 */
package com.tencent.videolite.android.business.webview;

import android.os.Handler;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient;

import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ContainerWebViewClient extends MttWebViewClient {

    CardContainerWebView owner;

    public ContainerWebViewClient(CardContainerWebView proxyView, Handler msgHandler, boolean showProgressBy, boolean closeWnsFlag) {
        super(msgHandler, showProgressBy, closeWnsFlag);
        this.owner = proxyView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Passes the call straight to MttWebViewClient with no changes.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    /**
     * Exposes the superclass handler to the static dispatchRenderProcessGone, which cannot call
     * super itself.
     */
    public boolean renderProcessGoneSuper(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        return super.onRenderProcessGone(webView, detail);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        return dispatchRenderProcessGone(this, webView, detail);
    }

    // Always reports the lost render process as handled.
    @HookTarget(value = "com.tencent.smtt.sdk.WebViewClient", scope = Scope.LEAF)
    @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
    @HookInsert(value = "onRenderProcessGone", mayCreateSuper = true)
    public static boolean dispatchRenderProcessGone(ContainerWebViewClient client, WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // The superclass handler runs for its side effects, and its return value is discarded.
        client.renderProcessGoneSuper(webView, detail);
        return true;
    }

}
