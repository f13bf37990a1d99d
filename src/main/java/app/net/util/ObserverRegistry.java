/*
 * Keeps one process-wide list of Observer callbacks and calls each one's onEvent from
 * notifyObservers, dropping WeakRefObserver entries whose referent has been collected. The list is
 * static, so every ObserverRegistry instance, including the one getInstance returns, shares the
 * same entries. Each method first asks PatchRedirectCenter for a redirector under its own index
 * and, if one exists, forwards the call to it and skips the local body.
 */
package app.net.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverRegistry {
    /**
     * Copy-on-write, so the for-each loops below walk a snapshot and can remove entries mid-walk
     * without a ConcurrentModificationException; each add or remove copies the backing array.
     */
    public final static CopyOnWriteArrayList<Observer> observers;
    public final static SingletonFactory<ObserverRegistry> shared;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            // a patch handles initialization; the fields stay null here
            observers = null;
            shared = null;
        } else {
            observers = new CopyOnWriteArrayList<>();
            // The anonymous factory's create builds a fresh ObserverRegistry unless its own
            // redirector supplies one, and getInstance reads through shared.get().
            shared = new SingletonFactory<ObserverRegistry>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11587, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public ObserverRegistry create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11587, (short) 2);
                    if (redirector != null) {
                        return (ObserverRegistry) redirector.redirect((short) 2, this, args);
                    }
                    return new ObserverRegistry();
                }
            };
        }
    }

    public void addObserver(Observer observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, observer);
            return;
        }
        // Pruning first keeps collected weak observers from piling up between notifications.
        pruneDead();
        // Duplicates are not checked, so adding the same observer twice makes notifyObservers call
        // it twice.
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, observer);
            return;
        }
        pruneDead();
        // Removes only the first entry equal to the argument by equals, and does nothing if none
        // matches.
        observers.remove(observer);
    }

    public static ObserverRegistry getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 2);
        if (redirector != null) {
            return (ObserverRegistry) redirector.redirect((short) 2);
        }
        return shared.get();
    }

    public void notifyObservers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Iterates the snapshot taken when the loop starts, so observers added or removed inside
        // an onEvent callback do not change this pass.
        for(Observer observer : observers) {
            removeIfDead(observer);
            // A null added through addObserver reaches here; removeIfDead has already returned
            // false for it because null is not a WeakRefObserver.
            if(observer == null) {
                continue;
            }
            observer.onEvent();
        }
    }

    private void removeIfDead(Observer observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, observer);
            return;
        }
        if(isDead(observer)) {
            observers.remove(observer);
        }
    }

    private void pruneDead() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        for(Observer observer : observers) {
            removeIfDead(observer);
        }
    }

    // an observer is dead once the object its weak reference points to has been collected
    private boolean isDead(Observer observer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, observer);
        }
        // Plain Observer implementations never count as dead, so only WeakRefObserver entries are
        // ever pruned.
        return observer instanceof WeakRefObserver && ((WeakRefObserver) observer).ref.get() == null;
    }

    public ObserverRegistry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public interface Observer {
        public void onEvent();
    }

    public static abstract class WeakRefObserver implements Observer {
        /**
         * Holds the target weakly, so the registry's list does not keep it reachable; once it is
         * collected, isDead reports this observer as dead.
         */
        public WeakReference<Object> ref;
        public WeakRefObserver(Object obj) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11589, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, obj);
                return;
            }
            ref = new WeakReference<Object>(obj);
        }
    }
}
