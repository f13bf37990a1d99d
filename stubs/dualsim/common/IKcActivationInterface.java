// Stand-in for the carrier free-data card SDK's activation page interface: its web page address and the page's callbacks.
package dualsim.common;

import android.os.Handler;

public interface IKcActivationInterface {
    /** Receives the page address to load. */
    interface Callback {
        void loadUrl(String url);
    }

    void setCallback(Callback callback);

    void setShellCallback(Handler.Callback shellCallback);

    void clearCallback();

    String getActivationUrl();

    boolean onJsConfirm(String url, String message);

    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    void onDestory();
}
