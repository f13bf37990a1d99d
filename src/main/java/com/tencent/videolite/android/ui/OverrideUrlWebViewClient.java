/*
 * WebView client that lets http(s) and ftp URLs load in place and hands any other scheme to the
 * system as a browsable VIEW intent. It also routes the loss of the renderer process through a
 * static hook method, which calls back into the parent handler. The activity builds it with the
 * view's message handler.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.webview.webclient.mtt.MttWebViewClient;

import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class OverrideUrlWebViewClient extends MttWebViewClient {
    public final KingOpenActivity activity;

    public OverrideUrlWebViewClient(KingOpenActivity activity, Handler mHandler, boolean needFilter, boolean requestCustomUrl) {
        super(mHandler, needFilter, requestCustomUrl);
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The parent's result is ignored; only the scheme check below decides.
        super.shouldOverrideUrlLoading(view, url);

        // The "http" prefix also matches https; for example, "tel:123" falls through to the intent
        // branch.
        if (url.startsWith("http") || url.startsWith("ftp")) {
            return false;
        } else {
            try {
                Intent novirusIntent = new Intent("android.intent.action.VIEW");
                novirusIntent.setData(Uri.parse(url));
                novirusIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, the system resolves the target only from
                // the URI and the browsable category.
                novirusIntent.setComponent(null);
                novirusIntent.setSelector(null);
                novirusIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(novirusIntent);
            } catch (Throwable e) {
                e.printStackTrace();
                // If the intent cannot be started, returning false lets the WebView handle the URL
                // itself.
                return false;
            }
            return true;
        }
    }

    // 渲染进程退出时交给父类处理，并始终返回 true
    @HookTarget(
            scope = Scope.LEAF,
            value = "com.tencent.smtt.sdk.WebViewClient"
    )
    @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
    @HookInsert(
            value = "onRenderProcessGone",
            mayCreateSuper = true
    )
    public static boolean handleRenderProcessGone(OverrideUrlWebViewClient client, WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        client.callSuperRenderProcessGone(webView, renderProcessGoneDetail);
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        // Delegating to the static method makes the override and the hooked path run the same
        // code.
        return handleRenderProcessGone(this, webView, renderProcessGoneDetail);
    }

    /**
     * Bridge that lets the static hook reach the parent's onRenderProcessGone, since a static
     * method cannot call super.
     */
    public boolean callSuperRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail) {
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }
}
