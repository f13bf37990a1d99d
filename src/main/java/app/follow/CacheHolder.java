/*
 * Hands out one follow service object, typed as a FollowCallback, through a static
 * SingletonFactory built in the static block. The factory's create forwards to newInstance, and
 * getCache asks the factory for its instance. Each method, constructor and initializer first asks
 * PatchRedirectCenter for a redirector under its own id and index; when one is returned, the call
 * goes to it and the normal body is skipped.
 */
package app.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.SingletonFactory;
import app.follow2.FollowCallback;
import app.follow3.FollowServiceImpl;

public class CacheHolder {
    /**
     * Assigned only in the static block's else branch; when a redirector handles that block, this
     * field stays null.
     */
    public static SingletonFactory<FollowServiceImpl> cacheFactory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8957, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            cacheFactory = new SingletonFactory() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8956, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                // Ignores args and builds a new FollowServiceImpl on each call.
                public FollowServiceImpl newInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8956, (short) 2);
                    if (redirector != null) {
                        return (FollowServiceImpl) redirector.redirect((short) 2, this, args);
                    }
                    return new FollowServiceImpl();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8956, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, args);
                    }
                    return newInstance(args);
                }
            };
        }
    }

    public CacheHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8957, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static FollowCallback getCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8957, (short) 2);
        if (redirector != null) {
            return (FollowCallback) redirector.redirect((short) 2);
        }
        // The factory is typed for FollowServiceImpl, so this return only compiles because that
        // class is a FollowCallback; the instance is handed back without copying or wrapping.
        return cacheFactory.get();
    }
}
