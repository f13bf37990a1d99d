// Stand-in for the carrier free-data card SDK's entry point (not served): it answers as when the SDK is absent, so init fails and there is no card manager.
package pelmelix.common;

import android.content.Context;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.PhoneInfoBridge;

public class KcSdkManager {
    private static final KcSdkManager INSTANCE = new KcSdkManager();

    private boolean logEnable;
    private ILogPrint logPrint;

    public static KcSdkManager getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setLogPrint(ILogPrint print) {
        this.logPrint = print;
    }

    private void log(String message) {
        if (logEnable && logPrint != null) {
            logPrint.print(message);
        }
    }

    /**
     * The SDK is not part of this build, so it never initialises.
     */
    public boolean init(Context context, boolean hasPermission, PhoneInfoBridge phoneInfoBridge) {
        log("KcSdkManager init: card SDK not available");
        return false;
    }

    /**
     * No card manager without an initialised SDK.
     */
    public IKingCardInterface getJalmeRexManager(Context context) {
        return null;
    }

    public void release() {
        logPrint = null;
    }
}
