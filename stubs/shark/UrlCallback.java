// Stand-in for the carrier free-data card SDK's URL callback: receives each page address or
// "javascript:" line the SDK's JS bridge wants loaded into the page.
package shark;

public interface UrlCallback {
    void onUrlReady(String url);
}
