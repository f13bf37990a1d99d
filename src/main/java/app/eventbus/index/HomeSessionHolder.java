/*
 * Gives access to a HomeSessionHolder, a ContextHolder typed to VideoPageHelper, through a static
 * SingletonFactory. getInstance calls the factory's get. The anonymous factory's create forwards
 * to newInstance, which calls the private constructor. Each step checks PatchRedirectCenter first,
 * under class id 16559 for the holder and 16300 for the factory, and hands the call to a
 * redirector when one exists.
 */
package app.eventbus.index;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dlna.ContextHolder;
import app.dlna.VideoPageHelper;
import app.eventbus.index.SingletonFactory;

public class HomeSessionHolder extends ContextHolder<VideoPageHelper> {
    /**
     * Set only in the static block's unredirected branch; it stays null when that block is
     * redirected.
     */
    public static SingletonFactory<HomeSessionHolder> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16559, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16300, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                public HomeSessionHolder newInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16300, (short) 2);
                    if (redirector != null) {
                        return (HomeSessionHolder) redirector.redirect((short) 2, this, args);
                    }
                    // The anonymous class is nested inside HomeSessionHolder, so it can call the
                    // private constructor. args are ignored.
                    return new HomeSessionHolder();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16300, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, args);
                    }
                    // Returns newInstance's result typed as Object, as the overridden create
                    // signature requires.
                    return newInstance(args);
                }
            };
        }
    }

    public static HomeSessionHolder getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16559, (short) 2);
        if (redirector != null) {
            return (HomeSessionHolder) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    /**
     * Private, so code outside this class has to obtain instances through getInstance.
     */
    private HomeSessionHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16559, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
