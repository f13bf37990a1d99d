/*
 * Sends upgrade events, each a pair of strings, to the UpgradeEventObserver instances held by
 * ObservableBase. One shared bus is reached through getInstance, which calls get on the static
 * SingletonFactory set up in the static block; the factory's create override builds a new
 * UpgradeEventBus. Every method first hands off to a PatchRedirectCenter redirector when one is
 * returned.
 */
package app.upgrade.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class UpgradeEventBus extends ObservableBase<UpgradeEventBus.UpgradeEventObserver> {

    public void notifyObservers(String list, String detail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8469, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list, detail);
            return;
        }
        List<UpgradeEventObserver> observers = getObservers();
        // Walks from the last index down, so the entry at the highest index is called first, and
        // removing the entry at the current index during its callback does not shift the entries
        // still to visit.
        for (int i = observers.size() - 1; i >= 0; i--) {
            UpgradeEventObserver observer = observers.get(i);
            observer.onEvent(list, detail);
        }
    }

    /**
     * Public and not final; it stays null if a redirector handles the static block.
     */
    public static SingletonFactory<UpgradeEventBus> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8469, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance = new SingletonFactory<UpgradeEventBus>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8467, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public UpgradeEventBus create(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8467, (short) 2);
                    if (redirector != null) {
                        return (UpgradeEventBus) redirector.redirect((short) 2, this, params);
                    }
                    return new UpgradeEventBus();
                }
            };
        }
    }

    public static UpgradeEventBus getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8469, (short) 2);
        if (redirector != null) {
            return (UpgradeEventBus) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public UpgradeEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8469, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public interface UpgradeEventObserver {
        /**
         * Receives both strings exactly as they were passed to notifyObservers.
         */
        void onEvent(String list, String detail);
    }
}
