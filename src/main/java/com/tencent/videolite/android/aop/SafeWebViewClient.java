/*
 * Wraps another WebViewClient and forwards each overridden WebView callback to it unchanged,
 * returning the delegate's result. Two callbacks differ: onRenderProcessGone never reaches the
 * delegate and reports the renderer loss as handled, and onSafeBrowsingHit forwards only on API 27
 * and later. Before forwarding, each method and the constructor ask PatchRedirectCenter for a
 * redirector. When one exists, it gets this object and all arguments, its result is cast and
 * returned, and the forwarding is skipped. The delegate must be non-null before the WebView fires
 * any callback, or forwarding throws NullPointerException.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SafeWebViewClient extends WebViewClient {
    /**
     * Target of every forwarded callback; being public and non-final, it can be replaced after
     * construction, and the next callback then goes to the new value.
     */
    public WebViewClient delegate;

    public SafeWebViewClient(WebViewClient delegate) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 1);
        if (redirector != null) {
            // On redirect the constructor returns early, leaving delegate null unless the
            // redirector sets it.
            redirector.redirect((short) 1, this, delegate);
            return;
        }
        this.delegate = delegate;
    }

    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 2);
        if (redirector != null) {
            // The cast unboxes the redirector's result, so a null return throws
            // NullPointerException here; the same holds for every boolean callback below.
            return (Boolean) redirector.redirect((short) 2, this, view, url);
        }
        // Calls only the delegate's string overload, so a delegate that overrides just the request
        // overload gets the base WebViewClient answer here.
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, request);
        }
        return delegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, url, favicon);
            return;
        }
        // Page lifecycle callbacks pass every argument through untouched and add no behavior of
        // their own.
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, url);
            return;
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, url);
            return;
        }
        delegate.onLoadResource(view, url);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onPageCommitVisible(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, url);
            return;
        }
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 8);
        if (redirector != null) {
            return (WebResourceResponse) redirector.redirect((short) 8, this, view, url);
        }
        // A null from the delegate lets the WebView load the resource itself, while a non-null
        // response is served instead; the WebView calls this off the UI thread, so the delegate
        // runs there too.
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 9);
        if (redirector != null) {
            return (WebResourceResponse) redirector.redirect((short) 9, this, view, request);
        }
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view, cancelMsg, continueMsg);
            return;
        }
        // Both messages pass through unmodified; the delegate chooses which one to send, and that
        // decides whether loading continues.
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, view, errorCode, description, failingUrl);
            return;
        }
        // Each error overload goes to the same overload on the delegate; anything the delegate
        // does not override falls to base WebViewClient behavior.
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, view, request, error);
            return;
        }
        delegate.onReceivedError(view, request, error);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onReceivedHttpError(WebView view,
                                    WebResourceRequest request, WebResourceResponse errorResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, view, request, errorResponse);
            return;
        }
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, view, dontResend, resend);
            return;
        }
        // The delegate picks dontResend or resend; this wrapper adds no default choice.
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, view, url, isReload);
            return;
        }
        // isReload passes through so the delegate can tell reloads apart from new history entries.
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view, handler, error);
            return;
        }
        // The handler goes to the delegate, whose call to proceed or cancel decides whether the
        // page loads despite the certificate error.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, view, request);
            return;
        }
        // The delegate answers through the request's proceed, ignore or cancel methods.
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, view, handler, host, realm);
            return;
        }
        // The delegate supplies credentials or cancels through handler.
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this, view, event);
        }
        // A true result from the delegate keeps the key event from the WebView.
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, view, oldScale, newScale);
            return;
        }
        // Both scale values pass through so the delegate sees the change, not just the new value.
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, view, realm, account, args);
            return;
        }
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the system the app handled the lost renderer, so the app process
        // keeps running, but this WebView cannot be used again.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this, view, detail);
        }
        //不交给 delegate，直接视为已处理
        return true;
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16292, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, view, request, threatType, callback);
            return;
        }
        // WebViewClient.onSafeBrowsingHit exists only from API 27, so on older releases nothing is
        // forwarded and callback gets no response here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            delegate.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
