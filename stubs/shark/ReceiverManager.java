// Stand-in for the carrier free-data card SDK's event receiver of its card page views: downloads go
// to the SDK's downloader, every link is left to the page itself, and no broadcast receiver is
// registered (the carrier's service that would answer one is not part of this build).
package shark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReceiverManager implements WebViewEventDispatcher {
    public final Context context;
    public final List<ReportManager.ReportListener> listeners = new CopyOnWriteArrayList<>();
    public BroadcastReceiver receiver;

    public ReceiverManager(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String contentDisposition) {
        DownloadManager2.getInstance().startDownload(url, contentDisposition);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
