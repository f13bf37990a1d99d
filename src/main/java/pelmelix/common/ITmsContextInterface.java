/*
 * Contract for an SDK context that initialises either in the base process or in another process,
 * and accepts log switching, a log printer and a configuration.
 */
package pelmelix.common;

import android.content.Context;

import kcbridge.api.KcConfig;
import kcbridge.api.LogPrinter;

public interface ITmsContextInterface {

    /**
     * Class names are kept as plain strings, not class references.
     */
    public static final String TMS_CONTEXT_CLASS = "pelmelix.common.KcSdkManager";
    public static final String DUAL_SIM_INTERNAL_MANAGER_CLASS = "dualsim.common.DualSimSDKManager";
    public static final String KING_CARD_INTERNAL_MANAGER_CLASS = "dualsim.common.JalmeRexManager";

    boolean initInBaseProcess(final Context context);

    boolean initInOtherProcess(Context context);

    void setPELMELIXLogEnable(boolean b);

    void setLogPrint(LogPrinter logPrinter);

    void setKcConfig(KcConfig config);
}
