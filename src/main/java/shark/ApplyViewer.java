/*
 * A WebView that shows the apply page. BaseLoaderView calls getTargetUrl to learn what to load,
 * and this class returns ApplyUrlProvider's apply URL. It also hands itself out as the host's
 * WebView.
 */
package shark;

import android.content.Context;
import android.webkit.WebView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IKcApplyViewer;

public final class ApplyViewer extends BaseLoaderView implements IKcApplyViewer {
    public ApplyViewer(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13936, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    @Override // dualsim.common.IKcApplyViewer
    public final String getTargetUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13936, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        try {
            // Any failure in the provider yields null, which tells BaseLoaderView.loadTargetUrl to
            // post no load.
            return ApplyUrlProvider.getApplyUrl();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override // dualsim.common.IKcApplyViewer
    public final WebView getWebView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13936, (short) 3);
        if (redirector != null) {
            return (WebView) redirector.redirect((short) 3, this);
        }
        // Returns itself, since BaseLoaderView is a KcWebView subclass.
        return this;
    }
}
