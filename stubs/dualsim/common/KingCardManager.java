// Stand-in for the carrier free-data card SDK's card manager. Its apply and activation interfaces are
// the SDK client's own (shark.ApplyInterfaceImpl, shark.ActivationInterfaceImpl); the order check is
// the carrier's service, which is not part of this build, so the SIM is answered as holding no King
// card (jalmerex 0) and no change is ever reported.
package dualsim.common;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shark.ActivationInterfaceImpl;
import shark.ApplyInterfaceImpl;

public class KingCardManager implements IKingCardInterface {
    private final OrderCheckResult result = new OrderCheckResult();
    private final List<OnChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public OrderCheckResult getResult() {
        return result;
    }

    @Override
    public void registerOnChangeListener(OnChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterOnChangeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public IKcApplyInterface generateApplyInterface(Context context) {
        return new ApplyInterfaceImpl(context);
    }

    @Override
    public IKcActivationInterface generateActivationInterface(Context context) {
        return new ActivationInterfaceImpl(context);
    }
}
