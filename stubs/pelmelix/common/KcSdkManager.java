// Stand-in for the carrier free-data card SDK's entry point (not served): init fails, as the carrier's service is not part of this build; the card manager answers no King card.
package pelmelix.common;

import android.content.Context;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.KingCardManager;
import dualsim.common.PhoneInfoBridge;

import shark.ApplyUrlProvider;

public class KcSdkManager {
    private static final KcSdkManager INSTANCE = new KcSdkManager();

    private boolean logEnable;
    private ILogPrint logPrint;
    private IKingCardInterface cardManager;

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
     * The carrier's service is not part of this build, so the SDK never initialises.
     */
    public boolean init(Context context, boolean hasPermission, PhoneInfoBridge phoneInfoBridge) {
        log("KcSdkManager init: card SDK not available");
        return false;
    }

    public synchronized IKingCardInterface getJalmeRexManager(Context context) {
        ApplyUrlProvider.setContext(context);
        if (cardManager == null) {
            cardManager = new KingCardManager();
        }
        return cardManager;
    }

    public void release() {
        logPrint = null;
    }
}
