/*
 * Runs FreeAdsManager show and hide requests on its looper; before handling a message it removes
 * other queued messages with the same code, so repeated requests collapse into one.
 */
package ads.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainHandler extends Handler {

    private final FreeAdsManager manager;

    public MainHandler(FreeAdsManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other codes fall through and are ignored.
        switch (msg.what) {
            case FreeAdsManager.MSG_SHOW:
                removeMessages(FreeAdsManager.MSG_SHOW);
                FreeAdsManager.showInternal(manager, (String) msg.obj);
                break;
            case FreeAdsManager.MSG_DISMISS:
                removeMessages(FreeAdsManager.MSG_DISMISS);
                FreeAdsManager.hideInternal(manager);
                break;
        }
    }
}
