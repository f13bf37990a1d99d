/*
 * Singleton dispatcher that passes a position update to one PositionListener, the last entry of
 * the inherited observer list. The update carries a screen number, two percentage floats and a
 * from-user flag. getInstance reads through the SingletonFactory created in the static block. Each
 * method asks PatchRedirectCenter for a redirector first, forwarding and returning early when one
 * exists.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class PositionDispatcher extends ObservableBase<PositionListener> {
    /**
     * Assigned only on the path where the static block finds no redirector.
     */
    public static SingletonFactory<PositionDispatcher> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11613, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            instance=new SingletonFactory<PositionDispatcher>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11612, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public PositionDispatcher create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11612, (short) 2);
                    if (redirector != null) {
                        return (PositionDispatcher) redirector.redirect((short) 2, this, args);
                    }
                    // Builds a new dispatcher unless the factory's redirector supplies one.
                    return new PositionDispatcher();
                }
            };
        }
    }

    public static PositionDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11613, (short) 2);
        if (redirector != null) {
            return (PositionDispatcher) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public void dispatchPosition(int screen, float xpercent, float ypercent, boolean fromuser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11613, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, screen, xpercent, ypercent, fromuser);
            return;
        }
        // A null or empty list drops the update; otherwise all four arguments go through
        // unchanged.
        List<PositionListener> array=getObservers();
        if (array == null || array.size() == 0)
            return;
        // With listeners [A, null], the last entry is null, so no listener is called, not even A.
        if (array.get(array.size()-1) != null) {
            array.get(array.size()-1).onPositionChanged(screen, xpercent, ypercent, fromuser);
        }
    }

    public PositionDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11613, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
