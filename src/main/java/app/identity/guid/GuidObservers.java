/*
 * Holds the callbacks that GuidManager.requestGuid parks while no real GUID is known, and delivers
 * a GUID to them once through notifyObservers, which then clears the list. It narrows
 * ObservableBase to AppInfoProvider.ValueCallback2: the generic registerObserver and
 * unregisterObserver cast and route to the typed add and remove methods. Those call the base
 * implementation under this object's lock. A shared instance comes from getInstance through the
 * static SingletonFactory, and every method first defers to a PatchRedirectCenter redirector under
 * its own id pair when one is registered.
 */
package app.identity.guid;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import app.dlna.AppInfoProvider;

public class GuidObservers extends ObservableBase {
    /**
     * Built in the static block below; getInstance reads it, so it must be set before the first
     * getInstance call, which class initialisation ensures on the local path.
     */
    public static SingletonFactory<GuidObservers> factory;

    @Override
    public void registerObserver(Object obj) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, obj);
        } else {
            // The cast throws ClassCastException for any object that is not a ValueCallback2.
            // Routing through addObserver also takes this object's lock.
            addObserver((AppInfoProvider.ValueCallback2) obj);
        }
    }

    @Override
    public void unregisterObserver(Object obj) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, obj);
        } else {
            // Same cast as registerObserver; removal goes through the locked removeObserver.
            removeObserver((AppInfoProvider.ValueCallback2) obj);
        }
    }

    public static GuidObservers getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 2);
        if (iPatchRedirector != null) {
            return (GuidObservers) iPatchRedirector.redirect((short) 2);
        }
        // Delegates to factory.get(); the factory's create path builds the instance with the
        // no-argument constructor.
        return factory.get();
    }

    // Notifies the observers from last to first, then drops them all.
    public synchronized void notifyObservers(String guid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) guid);
            return;
        }
        List<AppInfoProvider.ValueCallback2> observers = getObservers();
        for (int index = observers.size() - 1; index >= 0; index--) {
            // Callbacks run while this object's lock is held, so an addObserver from another
            // thread waits until the list is cleared. A callback that re-registers from inside
            // onValue on this thread gets in, because the lock is reentrant, but is then dropped
            // by the unregisterAll below.
            observers.get(index).onValue(guid);
        }
        // Clearing makes each registration single-use: a callback must be added again to hear
        // about a later GUID.
        unregisterAll();
    }

    public synchronized void addObserver(AppInfoProvider.ValueCallback2 guidObserver) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) guidObserver);
        } else {
            // Calls super.registerObserver, not this.registerObserver, so the override is bypassed
            // and the two methods do not call each other in a loop.
            super.registerObserver(guidObserver);
        }
    }

    public synchronized void removeObserver(AppInfoProvider.ValueCallback2 guidObserver) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) guidObserver);
        } else {
            // Calls super for the same reason as addObserver, avoiding a loop through the
            // overridden unregisterObserver.
            super.unregisterObserver(guidObserver);
        }
    }

    public GuidObservers() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10252, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10251, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this);
                    }
                }

                // args is ignored; each instance is built with the no-argument constructor.
                public GuidObservers createInstance(Object... args) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10251, (short) 2);
                    if (iPatchRedirector != null) {
                        return (GuidObservers) iPatchRedirector.redirect((short) 2, (Object) this, (Object) args);
                    }
                    return new GuidObservers();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10251, (short) 3);
                    if (iPatchRedirector != null) {
                        return iPatchRedirector.redirect((short) 3, (Object) this, (Object) args);
                    }
                    return createInstance(args);
                }
            };
        }
    }
}
