/*
 * Singleton dispatcher that relays a visibility flag to VisibilityListener entries from the
 * inherited observer list. getInstance reads through the SingletonFactory built in the static
 * block. Each method first asks PatchRedirectCenter for a redirector and, when one exists,
 * forwards the call to it and skips its own body.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class VisibilityDispatcher extends ObservableBase<VisibilityListener> {
    /**
     * Assigned only when the static block finds no redirector.
     */
    public static SingletonFactory<VisibilityDispatcher> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11607, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance=new SingletonFactory<VisibilityDispatcher>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11606, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public VisibilityDispatcher create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11606, (short) 2);
                    if (redirector != null) {
                        return (VisibilityDispatcher) redirector.redirect((short) 2, this, args);
                    }
                    // Builds a new dispatcher unless the factory's redirector supplies one.
                    return new VisibilityDispatcher();
                }
            };
        }
    }

    public static VisibilityDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11607, (short) 2);
        if (redirector != null) {
            return (VisibilityDispatcher) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    // becoming visible is sent to every listener, becoming hidden only to the last one
    public void dispatchVisibility(boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11607, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, visible);
            return;
        }
        List<VisibilityListener> array=getObservers();
        // Returning on a null or empty list means array.size() - 1 below is at least 0.
        if (array == null || array.size() == 0) {
            return;
        }
        if (visible) {
            // Every non-null entry receives true, in list order: with [A, null, B], A and B are
            // called.
            for (VisibilityListener listener : array) {
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }
        } else {
            // With [A, B], only B.onVisibilityChanged(false) runs and A is not called.
            array.get(array.size() - 1).onVisibilityChanged(false);
        }
    }

    public VisibilityDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11607, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
