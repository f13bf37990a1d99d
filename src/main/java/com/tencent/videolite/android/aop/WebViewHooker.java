/*
 * Decides whether a WebView's client gets wrapped in SafeWebViewClient, or in X5SafeWebViewClient
 * for the com.tencent.smtt.sdk WebView. The choice is gated by the static sNeedHook flag and by
 * the Android API level. createWebViewClient wraps a client the caller supplies when canBeProxy
 * allows it. The setSafe methods install a wrapper around a fresh default client only when the
 * WebView has no client or has an exact base-class client. Every method first offers the call to a
 * redirector under id 16281.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.RemoteConfig;

public class WebViewHooker {

    public static final String TAG = "WebViewHooker";
    /**
     * Set once in the static block. A remote value of 1, which is also the default, enables
     * wrapping; any other value turns off every install and wrap path below.
     */
    public static boolean sNeedHook;

    static {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 8);
        // With a redirector present the config is not read, so sNeedHook keeps its default false
        // unless the redirector sets it.
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            sNeedHook = RemoteConfig.getInt("white_crash_fix_config", "webview_google_fix", 1) == 1;
        }
    }

    public static boolean canBeProxy(WebView webView, WebViewClient webViewClient) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 5, webView, webViewClient)).booleanValue();
        }

        // A WebView subclass with its own setWebViewClient, or a client that already overrides
        // onRenderProcessGone, is left unwrapped; only after both checks pass is the HookUtils
        // proxy test made.
        if (hasOverrideSetWebViewClient(webView.getClass())) {
            return false;
        }

        if (hasOverrideOnRenderProcessGoneMethod(webViewClient.getClass())) {
            return false;
        }

        if (!HookUtils.canTargetBeProxy(webViewClient, SafeWebViewClient.class)) {
            return false;
        }
        return true;
    }

    public static WebViewClient createWebViewClient(WebView webView, WebViewClient originalWebViewClient) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 2);
        if (redirector != null) {
            return (WebViewClient) redirector.redirect(
                    (short) 2, webView, originalWebViewClient);
        }

        // A null client yields null before the flag or API checks run.
        if (originalWebViewClient == null) {
            return null;
        }

        if (!sNeedHook) {
            return originalWebViewClient;
        }

        // Only API 28 and above get the proxy client
        if (Build.VERSION.SDK_INT <= 27) {
            return originalWebViewClient;
        }

        // Example: on API 29 with sNeedHook true, a client that does not override
        // onRenderProcessGone and HookUtils allowing the proxy, the client is returned inside a
        // new SafeWebViewClient.
        if (!canBeProxy(webView, originalWebViewClient)) {
            return originalWebViewClient;
        } else {
            return new SafeWebViewClient(originalWebViewClient);
        }
    }

    /**
     * RenderProcessGoneDetail exists only from API 26, which the NewApi suppression covers;
     * createWebViewClient reaches this only after its API 28 check.
     */
    @SuppressLint("NewApi")
    public static boolean hasOverrideOnRenderProcessGoneMethod(Class<?> webViewClientSubClass) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 6, webViewClientSubClass)).booleanValue();
        }

        return HookUtils.hasOverrideMethod(
                webViewClientSubClass, WebViewClient.class, "onRenderProcessGone", true,
                WebView.class, RenderProcessGoneDetail.class);
    }

    public static boolean hasOverrideSetWebViewClient(Class<?> webViewSubClass) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 7, webViewSubClass)).booleanValue();
        }

        return HookUtils.hasOverrideMethod(
                webViewSubClass, WebView.class, "setWebViewClient", true, WebViewClient.class);
    }

    public static boolean setSafeWebViewClient(WebView webView) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 4, webView)).booleanValue();
        }

        if (!sNeedHook) {
            return false;
        }

        // WebView.getWebViewClient() was added in API 26, so earlier versions return false before
        // it is called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        WebViewClient webViewClient = webView.getWebViewClient();

        // A custom client subclass is never replaced; only a missing client or an exact
        // WebViewClient instance is swapped. Once SafeWebViewClient is installed, its class no
        // longer equals WebViewClient, so later calls return false instead of wrapping again.
        if (webViewClient != null && webViewClient.getClass() != WebViewClient.class) {
            return false;
        }

        // The previous client is dropped, and the wrapper is built around a new default
        // WebViewClient.
        webView.setWebViewClient(new SafeWebViewClient(new WebViewClient()));
        return true;
    }

    /**
     * Same gating and one-time install as setSafeWebViewClient, applied to the
     * com.tencent.smtt.sdk WebView and checked against that package's own WebViewClient class.
     */
    public static boolean setX5SafeWebViewClient(com.tencent.smtt.sdk.WebView webView) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 3, webView)).booleanValue();
        }

        if (!sNeedHook) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        com.tencent.smtt.sdk.WebViewClient webViewClient = webView.getWebViewClient();

        if (webViewClient != null && webViewClient.getClass() != com.tencent.smtt.sdk.WebViewClient.class) {
            return false;
        }

        webView.setWebViewClient(new X5SafeWebViewClient(new com.tencent.smtt.sdk.WebViewClient()));
        return true;
    }

    /**
     * The constructor only lets a redirector see the new instance.
     */
    public WebViewHooker() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16281,
                (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
