// Stand-in for the carrier free-data card SDK's activation page view.
package dualsim.common;

import android.webkit.WebView;

public interface IKcActivationViewer {
    String getTargetUrl();

    WebView getWebView();
}
