/*
 * Holds a static factory that supplies the join service as a JoinImpl. The static initializer
 * builds the factory unless a redirector is returned for it. getJoinService then returns
 * factory.get(), so the initializer must have assigned factory first. The factory's create passes
 * its params to createJoinImpl, which ignores them and makes a new JoinImpl.
 */
package join.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.joinimpl.JoinImpl;

import app.eventbus.index.SingletonFactory;

public class JoinManager {
    /**
     * Assigned only in the static initializer below, on the branch where no redirector is found.
     */
    public static SingletonFactory<JoinImpl> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9011, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        } else {
            factory = new SingletonFactory<JoinImpl>() {
                {
                    // Instance initializer of the anonymous factory; it runs once when the factory
                    // object is created.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9010, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public JoinImpl createJoinImpl(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9010, (short) 2);
                    if (redirector != null) {
                        return (JoinImpl) redirector.redirect((short) 2, this, params);
                    }
                    return new JoinImpl();
                }

                @Override
                public JoinImpl create(Object... params) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9010, (short) 3);
                    if (redirector != null) {
                        return (JoinImpl) redirector.redirect((short) 3, this, params);
                    }
                    return createJoinImpl(params);
                }
            };
        }
    }

    /**
     * The return type is app.join.listener.JoinManager, a different type from this class despite
     * the shared simple name; JoinImpl is assignable to it.
     */
    public static app.join.listener.JoinManager getJoinService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9011, (short) 2);
        if (redirector != null) {
            return (app.join.listener.JoinManager) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public JoinManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9011, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
