/*
 * Wraps another X5 WebViewClient and passes each callback it overrides on to that delegate
 * unchanged. The one exception is onRenderProcessGone, which answers true itself. Each method
 * first asks PatchRedirectCenter for a redirector, keyed by class id 16284 and a per-method index.
 * When a redirector is returned, the call and its arguments go to it instead, and for methods with
 * results its return value becomes the result. The only state is the delegate, set in the
 * constructor and read by every forwarding method.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5SafeWebViewClient extends WebViewClient {

    /**
     * Target of every forwarded callback. It is public and non-final, so it can be replaced after
     * construction. A null value makes each forwarding method throw NullPointerException.
     */
    public WebViewClient delegate;

    public X5SafeWebViewClient(WebViewClient delegate) {
        // Index 1 is the constructor. If a redirector is present, it receives this and the
        // argument, and the assignment below is skipped, so delegate stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, delegate);
            return;
        }
        this.delegate = delegate;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 22);
        if (redirector != null) {
            // The redirector's result is cast to Boolean and unboxed, so it must be a non-null
            // Boolean or this line throws. The same rule holds for every boolean-returning method
            // in this class.
            return (Boolean) redirector.redirect((short) 22, this, view, detail);
        }
        // Returning true tells the WebView that the client has handled the loss of the render
        // process, so the platform does not end the app for it. The delegate is never consulted
        // for this callback.
        return true;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 15);
        if (redirector != null) {
            // The boolean is boxed and the arguments are packed into an explicit Object array. The
            // other methods pass their arguments one by one, and both forms reach the redirector
            // as one argument array.
            redirector.redirect((short) 15, new Object[]{this, view, url, Boolean.valueOf(isReload)});
            return;
        }
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, view, dontResend, resend);
            return;
        }
        // Whether the form is resent is settled by the delegate sending one of the two messages;
        // this wrapper sends neither itself.
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, url);
            return;
        }
        delegate.onLoadResource(view, url);
    }

    @SuppressLint("NewApi")
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, url);
            return;
        }
        // Lint's NewApi warning is suppressed above, and the call is forwarded without any version
        // check here.
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, url);
            return;
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, url, favicon);
            return;
        }
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, view, request);
            return;
        }
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 11);
        if (redirector != null) {
            // errorCode is boxed to Integer because the redirector takes Object arguments.
            redirector.redirect((short) 11, this, view, Integer.valueOf(errorCode), description, failingUrl);
            return;
        }
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, view, handler, host, realm);
            return;
        }
        // Proceeding or cancelling through handler is left entirely to the delegate; the wrapper
        // adds no default answer.
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, view, request, errorResponse);
            return;
        }
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, view, realm, account, args);
            return;
        }
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view, handler, error);
            return;
        }
        // Whether the SSL error is proceeded or cancelled through handler is decided only by the
        // delegate.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 20);
        if (redirector != null) {
            // Both floats are boxed into the explicit argument array, with the view placed after
            // this, in the same order as in the method signature.
            redirector.redirect((short) 20, new Object[]{this, view, Float.valueOf(oldScale), Float.valueOf(newScale)});
            return;
        }
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view, cancelMsg, continueMsg);
            return;
        }
        // Which of cancelMsg or continueMsg gets sent is left to the delegate.
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 8);
        if (redirector != null) {
            // A null from the redirector passes through unchanged. In the WebView contract, null
            // means the request is not intercepted and loads normally.
            return (WebResourceResponse) redirector.redirect((short) 8, this, view, url);
        }
        // The delegate's response, or its null, is returned as is, with no caching or wrapping.
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this, view, event);
        }
        // A true result means the delegate consumes the key event and the WebView does not handle
        // it.
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 2);
        if (redirector != null) {
            // The two shouldOverrideUrlLoading overloads use separate indices, 2 and 3, so either
            // one can be redirected on its own. Which overload runs is chosen by the WebView.
            return (Boolean) redirector.redirect((short) 2, this, view, url);
        }
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, view, request, error);
            return;
        }
        // The two onReceivedError overloads are also kept apart, with index 11 for the string form
        // and index 12 for this request-based form.
        delegate.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 9);
        if (redirector != null) {
            // Same rule as the string overload: a null result means the request proceeds without
            // interception.
            return (WebResourceResponse) redirector.redirect((short) 9, this, view, request);
        }
        return delegate.shouldInterceptRequest(view, request);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16284, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, request);
        }
        return delegate.shouldOverrideUrlLoading(view, request);
    }

}
