// Stand-in for the carrier free-data card SDK's apply page view.
package dualsim.common;

import android.webkit.WebView;

public interface IKcApplyViewer {
    String getTargetUrl();

    WebView getWebView();
}
