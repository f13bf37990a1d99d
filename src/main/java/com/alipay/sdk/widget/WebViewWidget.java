/*
 * Abstract base for a FrameLayout that hosts web content for an Activity. Subclasses supply init,
 * loadUrl and canGoBack, while the base keeps the host Activity and the starting url given to the
 * constructor. Helpers set a cookie for a url, test whether the stored url is empty, and resume a
 * WebView's timers. Each member first checks PatchRedirectCenter under class id 13044 and
 * delegates when a redirector exists.
 */
package com.alipay.sdk.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class WebViewWidget extends FrameLayout {
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public Activity activity;
    public String url;

    public abstract boolean canGoBack();

    public abstract void init();

    public abstract void loadUrl(String url);

    public WebViewWidget(Activity context, String url) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, url);
            return;
        }
        this.activity = context;
        this.url = url;
    }

    public void setCookie2(String url, String cookie) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13044, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, url, cookie);
            return;
        }
        // Null or empty cookies are ignored. createInstance must run before
        // CookieSyncManager.getInstance(), which throws IllegalStateException otherwise. The final
        // sync pushes the new cookie to persistent storage.
        if (!TextUtils.isEmpty(cookie)) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this.activity.getApplicationContext());
            cookieSyncManager.sync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }
    }

    public boolean isUrlEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13044, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        // Only the exact empty string counts; a null url returns false.
        return "".equals(this.url);
    }

    public static void resumeWebView(WebView webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13044, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, webView);
            return;
        }
        if (webView != null) {
            try {
                // resumeTimers resumes layout, parsing and JavaScript timers for every WebView in
                // the process, not just this one. A null webView is a no-op, and any failure is
                // swallowed.
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
    }
}
