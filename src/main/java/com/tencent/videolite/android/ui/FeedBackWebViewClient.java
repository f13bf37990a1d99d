package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient;

import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class FeedBackWebViewClient extends MttWebViewClient {

    public final FeedBackActivity feedBackActivity;

    public FeedBackWebViewClient(FeedBackActivity feedBackActivity, Handler handler, boolean action404, boolean are404ActionTitles) {
        // super runs before the redirector check, as Java requires, so MttWebViewClient receives
        // the handler and flags even when a redirector takes over.
        super(handler, action404, are404ActionTitles);
        this.feedBackActivity = feedBackActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16169, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, feedBackActivity, handler, action404, are404ActionTitles);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16169, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, view, url);
        }
        try {
            // Only these two prefixes are intercepted. A null url throws inside the try, and the
            // catch passes it to the superclass. The catch does the same when no activity can
            // handle the intent and startActivity throws.
            if (url.startsWith("weixin://") || url.startsWith("zalnetia")) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                view.getContext().startActivity(intent);
                // Returning true keeps the web view from loading the URL itself.
                return true;
            }
        } catch (Exception e) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


    // Woven hook: lets the superclass handle the gone render process, then always reports it as handled
    @HookTarget(scope = Scope.LEAF, value = "com.tencent.smtt.sdk.WebViewClient")
    @HookInsert(mayCreateSuper = true, value = "onRenderProcessGone")
    @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
    public static boolean hookRenderProcessGone(FeedBackWebViewClient x5SafeWebViewClient, WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16169, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, x5SafeWebViewClient, view, detail);
        }
        // The boolean returned by the superclass handler is ignored here.
        x5SafeWebViewClient.renderProcessGoneSuper(view, detail);
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, final WebViewClient.RenderProcessGoneDetail renderGoneDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16169, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, view, renderGoneDetail);
        }
        // Delegates to the static hook, so the result is true whenever no redirector intervenes.
        return hookRenderProcessGone(this, view, renderGoneDetail);
    }

    public boolean renderProcessGoneSuper(WebView view, final WebViewClient.RenderProcessGoneDetail renderGoneDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16169, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, view, renderGoneDetail);
        }
        // Exposes the superclass handler, because the static hook cannot call super itself.
        return super.onRenderProcessGone(view, renderGoneDetail);
    }
}
