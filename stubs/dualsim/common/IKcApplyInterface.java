// Stand-in for the carrier free-data card SDK's apply page interface: its web page address and the page's callbacks.
package dualsim.common;

import android.os.Handler;

public interface IKcApplyInterface {
    /** Receives the page address to load. */
    interface Callback {
        void loadUrl(String url);
    }

    void setCallback(Callback callback);

    void setShellCallback(Handler.Callback shellCallback);

    void clearCallback();

    String getApplyUrl();

    boolean onJsConfirm(String url, String message);

    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    void onDestory();
}
