// Stand-in for the carrier free-data card SDK's receiver of its web view's events.
package shark;

import android.webkit.WebView;

public interface WebViewEventDispatcher {
    void onDownloadStart(String url, String contentDisposition);

    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
