// Stand-in for the carrier free-data card SDK's downloader of files a card page offers: hands the
// file to the system download manager.
package shark;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public final class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public long startDownload(String url, String contentDisposition) {
        Context context = ApplyUrlProvider.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
