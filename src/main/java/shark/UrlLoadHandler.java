/*
 * The main-thread half of BaseLoaderView loading. Each message carries a URL in obj, and
 * handleMessage passes it, with the owning view, to the static method below. That method installs
 * WebViewHooker's client on the view and then calls loadUrl.
 */
package shark;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.WebViewHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class UrlLoadHandler extends Handler {
    public final BaseLoaderView loaderView;

    public UrlLoadHandler(BaseLoaderView baseLoaderView, Looper looper) {
        super(looper);
        this.loaderView = baseLoaderView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13937, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, baseLoaderView, looper);
        }
    }

    /**
     * The annotations name loadUrl on android.webkit.WebView and whitelist WebViewHooker for the
     * AOP weaver. The body sets WebViewHooker's client before loadUrl, so that client is already
     * in place for this load.
     */
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.webkit.WebView")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void loadUrlWithSafeClient(BaseLoaderView baseLoaderView, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13937, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, baseLoaderView, url);
            return;
        }
        WebViewHooker.setSafeWebViewClient(baseLoaderView);
        baseLoaderView.loadUrl(url);
    }

    @Override
    public final void handleMessage(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13937, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, message);
            return;
        }
        try {
            // message.what is never checked. A non-String obj throws ClassCastException, which is
            // printed and the message dropped; a null obj is passed to loadUrl as is.
            String url = (String) message.obj;
            loadUrlWithSafeClient(this.loaderView, url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
