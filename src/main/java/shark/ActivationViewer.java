/*
 * A WebView that shows the activation page. BaseLoaderView asks getTargetUrl for the address when
 * loading starts, and this class answers with UrlProvider's activation URL. The view also returns
 * itself as the WebView for the host to display.
 */
package shark;

import android.content.Context;
import android.webkit.WebView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IKcActivationViewer;

public final class ActivationViewer extends BaseLoaderView implements IKcActivationViewer {
    public ActivationViewer(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    @Override // dualsim.common.IKcActivationViewer
    public final String getTargetUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13933, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        try {
            // Passes true, unlike ActivationInterfaceImpl.getActivationUrl. Any throwable becomes
            // null, and BaseLoaderView then posts nothing.
            return UrlProvider.getActivationUrl(true);
        } catch (Throwable e) {
            return null;
        }
    }

    @Override // dualsim.common.IKcActivationViewer
    public final WebView getWebView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13933, (short) 3);
        if (redirector != null) {
            return (WebView) redirector.redirect((short) 3, this);
        }
        // The view is its own WebView because BaseLoaderView descends from KcWebView.
        return this;
    }
}
