/*
 * Broadcasts activation and deactivation events to registered Observer2 listeners. Components
 * fetch the hub through obtain and register with addObserver. They then receive onActivated or
 * onDeactivated whenever notifyActivated or notifyDeactivated is called, and removeObserver stops
 * delivery. Registration storage and the observer list come from ObservableBase, the instance
 * comes from pool, and every method first defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package app.common;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * Provide a way for abstract component to get Activate or Deactivate notification
 */
public class ObserverHub extends ObservableBase<ObserverHub.Observer2> {

    /**
     * Assigned in the static block only on the path where no redirector is returned.
     */
    public static SingletonFactory<ObserverHub> pool;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            pool = new SingletonFactory<ObserverHub>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11487, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                @Override
                public ObserverHub create(Object... argObjects) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11487, (short) 2);
                    if (redirector != null) {
                        return (ObserverHub) redirector.redirect((short) 2, this, argObjects);
                    }
                    return new ObserverHub();
                }
            };
        }
    }

    public static ObserverHub obtain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 2);
        if (redirector != null) {
            return (ObserverHub) redirector.redirect((short) 2);
        }
        // Returns whatever pool.get() yields; registering and notifying through this instance lets
        // listeners and notifications meet on the same hub.
        return pool.get();
    }

    public void notifyDeactivated() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Every observer registered at call time gets onDeactivated, in the order getObservers
        // returns them, synchronously on the caller's thread.
        for (Observer2 observer : getObservers()) {
            observer.onDeactivated();
        }
    }

    public void notifyActivated() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        for (Observer2 observer : getObservers()) {
            observer.onActivated();
        }
    }

    public void addObserver(Observer2 observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, observer);
            return;
        }
        // Delegates to ObservableBase, which decides how duplicate or null observers are handled.
        registerObserver(observer);
    }

    public void removeObserver(Observer2 observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, observer);
            return;
        }
        unregisterObserver(observer);
    }

    public ObserverHub() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11489, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * Callback pair a component implements; both are invoked from notifyActivated and
     * notifyDeactivated respectively.
     */
    public interface Observer2 {
        void onActivated();
        void onDeactivated();
    }
}
