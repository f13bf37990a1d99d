/*
 * Fans out key events from an activity to KeyObserver instances held in the ObservableBase list.
 * dispatchKeyEvent and dispatchKeyDown each walk the observers from last to first and stop at the
 * first one returning true, which lets later entries intercept before earlier ones. A shared
 * instance comes from the static SingletonFactory through getInstance, and observers are added and
 * removed with addKeyObserver and removeKeyObserver. Each method first asks PatchRedirectCenter
 * for a redirector and, if one exists, returns its result instead of running the body.
 */
package app.activity;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class KeyEventDispatcher extends ObservableBase<KeyEventDispatcher.KeyObserver> {

    public static SingletonFactory<KeyEventDispatcher> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // create passes its params to newInstance, which does not read them and builds a new
            // dispatcher. getInstance returns whatever factory.get() produces from this factory.
            factory = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10144, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                public KeyEventDispatcher newInstance(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10144, (short) 2);
                    if (redirector != null) {
                        return (KeyEventDispatcher) redirector.redirect((short) 2, this, params);
                    }
                    return new KeyEventDispatcher();
                }

                @Override
                public Object create(Object[] params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10144, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, params);
                    }
                    return newInstance(params);
                }
            };
        }
    }

    public static KeyEventDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 2);
        if (redirector != null) {
            return (KeyEventDispatcher) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    /**
     * Both callbacks return true to claim the event, which stops dispatch to the remaining
     * observers.
     */
    public interface KeyObserver {
        boolean onDispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event);

        boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);
    }

    public KeyEventDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public boolean dispatchKeyEvent(@NonNull Activity activity, @NonNull KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, activity, event);
        }
        List<KeyObserver> observers = getObservers();
        // With observers A then B, B sees the event first, and A is asked only if B returns false.
        // A false result overall means no observer claimed the event, which includes the case of
        // an empty list.
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (observers.get(i).onDispatchKeyEvent(activity, event)) {
                return true;
            }
        }

        return false;
    }

    public boolean dispatchKeyDown(@NonNull Activity activity, int keyCode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 6);
        if (redirector != null) {
            // The key code is boxed, and all arguments are packed into one Object array for the
            // redirector.
            return (Boolean) redirector.redirect((short) 6, new Object[]{this, activity, Integer.valueOf(keyCode), event});
        }
        List<KeyObserver> observers = getObservers();
        // Uses the same reverse order and first-true stop as dispatchKeyEvent, applied to
        // onKeyDown.
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (observers.get(i).onKeyDown(activity, keyCode, event)) {
                return true;
            }
        }

        return false;
    }

    public void addKeyObserver(KeyObserver keyListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, keyListener);
            return;
        }
        registerObserver(keyListener);
    }

    public void removeKeyObserver(KeyObserver keyListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10146, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, keyListener);
            return;
        }
        // Unlike removeBackObserver in BackPressDispatcher, there is no contains check here. What
        // happens for an absent observer depends on unregisterObserver.
        unregisterObserver(keyListener);
    }
}
