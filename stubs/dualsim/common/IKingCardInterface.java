// Stand-in for the carrier free-data card SDK's card manager interface.
package dualsim.common;

import android.content.Context;

public interface IKingCardInterface {
    interface OnChangeListener {
        void onChanged(OrderCheckResult result);

        void onNetworkChanged(OrderCheckResult result);
    }

    OrderCheckResult getResult();

    void registerOnChangeListener(OnChangeListener listener);

    void unRegisterOnChangeListener(OnChangeListener listener);

    IKcApplyInterface generateApplyInterface(Context context);

    IKcActivationInterface generateActivationInterface(Context context);
}
