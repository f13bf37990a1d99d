/*
 * Gives WebCreator implementations a shared way to build a new WebView wrapper and leaves setup,
 * obtain and recycle to the subclasses.
 */
package app.h5.webcreator;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;

public abstract class BaseWebCreator implements WebCreator {
    @NonNull
    public CustomWebViewWrapper createWrapper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9930, (short) 2);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 2,
                (Object) this,
                (Object) context);
        }
        // The view's context is a MutableContextWrapper around the given context, so its base can
        // be replaced later, as PreWebCreator does when it hands out a pooled view.
        CustomWebView webView = new CustomWebView(
            new MutableContextWrapper(context),
            1);
        return new CustomWebViewWrapper(webView);
    }

    public BaseWebCreator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
