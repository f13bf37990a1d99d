// Stand-in for the carrier free-data card SDK's main-thread delivery of a download state event
// ("downloadChange") to the page.
package shark;

import org.json.JSONObject;

public final class DownloadChangeTask implements Runnable {
    public final JsBridge jsBridge;
    public final JSONObject info;

    public DownloadChangeTask(JsBridge jsBridge, JSONObject info) {
        this.jsBridge = jsBridge;
        this.info = info;
    }

    @Override
    public void run() {
        UrlCallback webView = JsBridge.getWebView(jsBridge);
        if (webView != null) {
            webView.onUrlReady(String.format("javascript:handleMessageFromTcs('onEvent', %s)", JSONObject.quote(info.toString())));
        }
    }
}
