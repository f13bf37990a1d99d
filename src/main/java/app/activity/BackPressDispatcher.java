/*
 * Routes a back press to the BackPressListener observers held in the ObservableBase list, giving
 * each a chance to handle it. dispatchBack walks the list from its last entry to its first and
 * stops at the first listener that returns true, so later entries take priority over earlier ones.
 * Registration and removal go through the base class.
 */
package app.activity;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity.BackPressListener;

import java.util.List;

import app.eventbus.index.ObservableBase;

public class BackPressDispatcher extends ObservableBase<BackPressListener> {

    /**
     * dispatch back event to top observer.
     */
    public boolean dispatchBack(Activity source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2012, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, source);
        }
        List<BackPressListener> listeners = getObservers();
        // Reverse walk: with listeners A then B, B.onBack runs first, and A is never asked if B
        // returns true. A false result means no listener handled the press, which includes the
        // case of an empty list.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).onBack()) {
                return true;
            }
        }

        return false;
    }

    public void addBackObserver(BackPressListener backListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2012, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, backListener);
            return;
        }
        registerObserver(backListener);
    }

    public void removeBackObserver(BackPressListener backListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2012, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, backListener);
            return;
        }
        // The contains check makes removing a listener that was never added, or was already
        // removed, a no-op before unregisterObserver is reached.
        if (getObservers().contains(backListener)) {
            unregisterObserver(backListener);
        }
    }

    public BackPressDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2012, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
