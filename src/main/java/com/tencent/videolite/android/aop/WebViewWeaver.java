/*
 * Hooks WebView calls so that a crash-handling client is in place before settings are read or
 * content is loaded, and adds an onRenderProcessGone handler to leaf WebViewClient classes. Each
 * getSettings, loadUrl, loadData and loadDataWithBaseURL hook takes the real WebView from
 * HookInvocation.target() and asks WebViewHooker to install its safe client. It ignores whether
 * the install happened and then always runs the original call through Origin. The two
 * onRenderProcessGone bodies run the original handler and then report the render process loss as
 * handled. Every method first offers the call to a redirector under id 16278 and returns right
 * after it.
 */
package com.tencent.videolite.android.aop;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import com.tencent.roc.weaver.base.Origin;
import com.tencent.roc.weaver.base.HookInvocation;
import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class WebViewWeaver {

    /**
     * Hooking getSettings reaches WebViews that are configured before any load. Repeated calls do
     * not stack wrappers, because setSafeWebViewClient returns false once its wrapper is in place.
     */
    @HookPoint("getSettings")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    public WebSettings getWebSettings() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 12);
        if (redirector != null) {
            return (WebSettings) redirector.redirect(
                    (short) 12, this);
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        // The original getSettings result is returned unchanged; only the client may differ.
        return (WebSettings) Origin.proceed();
    }

    /**
     * Same as getWebSettings for the com.tencent.smtt.sdk WebView, installing X5SafeWebViewClient
     * through setX5SafeWebViewClient.
     */
    @HookPoint("getSettings")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    public com.tencent.smtt.sdk.WebSettings getX5WebSettings() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 13);
        if (redirector != null) {
            return (com.tencent.smtt.sdk.WebSettings) redirector.redirect(
                    (short) 13, this);
        }

        WebViewHooker.setX5SafeWebViewClient((com.tencent.smtt.sdk.WebView) HookInvocation.target());
        return (com.tencent.smtt.sdk.WebSettings) Origin.proceed();
    }

    /**
     * Installs the safe client before loadUrl runs, so a WebView whose settings were never
     * requested still gets the wrapper before its first page.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setSafeWebViewClientWhenLoadUrl(String url) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, url);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        // The install must come before this call so the client is set before loading starts.
        Origin.proceedVoid();
    }

    /**
     * The extra headers are not read here; they matter only to the redirector and the original
     * call.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setSafeWebViewClientWhenLoadUrl(String url, Map<String, String> additionalHttpHeaders) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, url, additionalHttpHeaders);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * Same install-then-proceed sequence for loadData; none of the three arguments is inspected.
     */
    @HookPoint("loadData")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setSafeWebViewClientWhenLoadData(String baseUrl, String mimeType, String encoding) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, baseUrl, mimeType, encoding);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * The five loadDataWithBaseURL arguments are passed only to the redirector and are otherwise
     * left to the original call.
     */
    @HookPoint("loadDataWithBaseURL")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setSafeWebViewClientWhenLoadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, baseUrl, data, mimeType, encoding, historyUrl);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * Here the target is cast to the com.tencent.smtt.sdk WebView, and the X5 install path checks
     * the client against com.tencent.smtt.sdk.WebViewClient instead of the platform class.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setX5SafeWebViewClientWhenLoadUrl(String url) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, url);
            return;
        }

        WebViewHooker.setX5SafeWebViewClient((com.tencent.smtt.sdk.WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * Header overload of the hook above, with the same install-then-proceed order.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setX5SafeWebViewClientWhenLoadUrl(String url, Map<String, String> additionalHttpHeaders) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url, additionalHttpHeaders);
            return;
        }

        WebViewHooker.setX5SafeWebViewClient((com.tencent.smtt.sdk.WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * Targets android.webkit.WebView, so the wrapper installed here is SafeWebViewClient through
     * setSafeWebViewClient.
     */
    @HookPoint("loadData")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setX5SafeWebViewClientWhenLoadData(String baseUrl, String mimeType, String encoding) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, baseUrl, mimeType, encoding);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    /**
     * As in the hook above, the cast and the install call use the platform WebView and
     * setSafeWebViewClient.
     */
    @HookPoint("loadDataWithBaseURL")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public void setX5SafeWebViewClientWhenLoadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, baseUrl, data, mimeType, encoding, historyUrl);
            return;
        }

        WebViewHooker.setSafeWebViewClient((WebView) HookInvocation.target());
        Origin.proceedVoid();
    }

    // 继承并重载 WebViewClient.onRenderProcessGone
    @HookTarget(scope = Scope.LEAF, value = "android.webkit.WebViewClient")
    @HookInsert(value = "onRenderProcessGone", mayCreateSuper = true)
    @HookWhitelist("com.tencent.videolite.android.aop.SafeWebViewClient")
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        // The redirector's Boolean is unboxed, so a null result from it would throw
        // NullPointerException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 2, this, view, detail)).booleanValue();
        }

        // The original result is ignored; the loss is always reported as handled
        ((Boolean) Origin.proceed()).booleanValue();
        // Under the WebViewClient contract, returning true tells the framework that the app has
        // handled the gone render process, so the app process is not killed; that WebView can no
        // longer be used.
        return true;
    }

    /**
     * Same body for com.tencent.smtt.sdk.WebViewClient leaf classes, with that package's
     * RenderProcessGoneDetail type and redirector index 3.
     */
    @HookTarget(scope = Scope.LEAF, value = "com.tencent.smtt.sdk.WebViewClient")
    @HookInsert(value = "onRenderProcessGone", mayCreateSuper = true)
    @HookWhitelist("com.tencent.videolite.android.aop.X5SafeWebViewClient")
    public boolean onX5RenderProcessGone(com.tencent.smtt.sdk.WebView view, WebViewClient.RenderProcessGoneDetail detail) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 3, this, view, detail)).booleanValue();
        }

        // The original result is ignored; the loss is always reported as handled
        ((Boolean) Origin.proceed()).booleanValue();
        // Always true whatever the original handler returned, as in the platform version above.
        return true;
    }

    /**
     * The constructor only lets a redirector see the new instance.
     */
    public WebViewWeaver() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16278,
                (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
